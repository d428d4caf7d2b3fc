/*
 * Stand-in for the collector host's base class of collectors, which can't be had here: it holds the
 * methods the host calls on a collector and the members that collectors call.
 */
package com.ibm.jac;

import java.sql.Types;
import java.util.Vector;

public abstract class CollectorV2 {

  public abstract CollectorTable[] getTables();

  public abstract Message[] executeV2();

  public abstract Vector getParameters();

  public abstract int getReleaseNumber();

  public abstract String[] getCompatibleOS();

  public abstract String getDescription();

  /** Logs an exception that the caller caught in the given method. */
  public void stackTrace(Exception e, Object caller, String method) {
    System.err.println(caller.getClass().getName() + "." + method + ":");
    e.printStackTrace();
  }

  /** An output table: its name and its columns, in order. */
  public static class CollectorTable {
    private final String name;
    private final Vector columns = new Vector();

    public CollectorTable(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    public void addColumn(Column column) {
      columns.add(column);
    }

    public Vector getColumns() {
      return columns;
    }

    /** A column: its name, its java.sql.Types type and its size (0 where the type has none). */
    public static class Column {
      private final String name;
      private final int type;
      private final int size;

      public Column(String name, int type, int size) {
        this.name = name;
        this.type = type;
        this.size = size;
      }

      public static Column createStringColumn(String name, int size) {
        return new Column(name, Types.VARCHAR, size);
      }

      public static Column createIntegerColumn(String name) {
        return new Column(name, Types.INTEGER, 0);
      }

      public static Column createTimeStampColumn(String name) {
        return new Column(name, Types.TIMESTAMP, 0);
      }

      public String getName() {
        return name;
      }

      public int getType() {
        return type;
      }

      public int getSize() {
        return size;
      }
    }
  }
}
