/*
 * Stand-in for an OS/400 user profile, read from one line of the profiles file (see UserList). A
 * date is yyyy-mm-dd, empty where there is none; the audit levels are split by spaces.
 */
package com.ibm.as400.access;

import java.util.Date;

public class User {
  private final String[] fields;

  /**
   * This stub takes its fields from one line of the profiles file. The Toolbox User is instead
   * built from a system and a profile name and reads the profile from that system.
   */
  User(String[] fields) {
    this.fields = fields;
  }

  private Date date(int field) {
    return fields[field].isEmpty() ? null : java.sql.Date.valueOf(fields[field]);
  }

  public int getUserIDNumber() {
    return Integer.parseInt(fields[0]);
  }

  public String getName() {
    return fields[1];
  }

  public String getStatus() {
    return fields[2];
  }

  public String getHomeDirectory() {
    return fields[3];
  }

  public String getAccountingCode() {
    return fields[4];
  }

  public String getGroupAuthority() {
    return fields[5];
  }

  public String getGroupAuthorityType() {
    return fields[6];
  }

  public String getGroupProfileName() {
    return fields[7];
  }

  public int getSignedOnAttemptsNotValid() {
    return Integer.parseInt(fields[8]);
  }

  public Date getPasswordExpireDate() {
    return date(9);
  }

  public Date getPasswordLastChangedDate() {
    return date(10);
  }

  public Date getPreviousSignedOnDate() {
    return date(11);
  }

  public String getInitialProgram() {
    return fields[12];
  }

  public String getInitialMenu() {
    return fields[13];
  }

  public int getPasswordExpirationInterval() {
    return Integer.parseInt(fields[14]);
  }

  public String getLimitCapabilities() {
    return fields[15];
  }

  public boolean isNoPassword() {
    return Boolean.parseBoolean(fields[16]);
  }

  public String[] getUserActionAuditLevel() {
    return fields[17].isEmpty() ? new String[0] : fields[17].split(" ");
  }
}
