/*
 * Stand-in for the connection to an OS/400 system, which can't be had here. The system's user
 * profiles are read by UserList from the file that the system property as400.users names.
 */
package com.ibm.as400.access;

public class AS400 {

  /** Signs on; the stand-in system accepts every profile. */
  public void authenticate(String user, String password) {
  }
}
