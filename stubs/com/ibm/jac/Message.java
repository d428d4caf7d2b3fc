/*
 * Stand-in for the collector host's message, which can't be had here: either the rows collected
 * for one table, or an error given by its key in a message catalog and the catalog's parameters.
 */
package com.ibm.jac;

import java.util.Vector;

public class Message {
  private final Vector dataVector = new Vector();
  private String tableName;
  private String key;
  private String bundleName;
  private Object[] parameters;

  public Message(String tableName) {
    this.tableName = tableName;
  }

  public Message(String key, String bundleName, Object[] parameters) {
    this.key = key;
    this.bundleName = bundleName;
    this.parameters = parameters;
  }

  public String getTableName() {
    return tableName;
  }

  public Vector getDataVector() {
    return dataVector;
  }

  /** @return the error's key in its catalog, or null for a data message */
  public String getKey() {
    return key;
  }

  public String getBundleName() {
    return bundleName;
  }

  public Object[] getParameters() {
    return parameters;
  }
}
