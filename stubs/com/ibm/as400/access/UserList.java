/*
 * Stand-in for the list of an OS/400 system's user profiles: one profile a line of the file that
 * the system property as400.users names, its fields split by "|" in the order User reads them.
 */
package com.ibm.as400.access;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Vector;

public class UserList {

  public UserList(AS400 system) {
  }

  public Enumeration getUsers() throws IOException {
    Vector users = new Vector();
    for (String line : Files.readAllLines(Paths.get(System.getProperty("as400.users")))) {
      users.add(new User(line.split("\\|", -1)));
    }
    return users.elements();
  }
}
