package os400.any;

import any.common.CollectorException;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.User;
import com.ibm.as400.access.UserList;
import com.ibm.jac.CollectorV2;
import com.ibm.jac.CollectorV2.CollectorTable.Column;
import com.ibm.jac.Message;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Collects one row per user profile on the OS/400 system into the single table OS400_USERS_V1.
 */
public class UsersV1 extends CollectorV2 {

  AS400 server;
  private final String COLLECTOR_NAME = getClass().getName();
  
  private static final String COMMON_MESSAGE_CATALOG ="com.ibm.jac.msg.CollectorMessages";
  /**
   * Evaluates to "os400.any.UsersV1Messages", which is the fully qualified name of the resource
   * bundle class below.
   */
  private final String COLLECTOR_MESSAGE_CATALOG = COLLECTOR_NAME + "Messages";
  
  private final static int RELEASE         = 1;

  private static final String[]  TABLENAME             = { "OS400_USERS_V1" }; //! Table name array
  
  //! column definitions used by getTables to describe the output tables
  private static final Column[][] TABLE_DEFINITION = {
    {
        new Column("USER_ID", Types.BIGINT, 0), // AS400
        Column.createStringColumn("USER_NAME", 50), // AS400
        Column.createStringColumn("STATUS", 50), // AS400
        Column.createStringColumn("HOME_DIRECTORY", 50), // AS400
        Column.createStringColumn("ACCOUNTING_CODE", 50), // AS400
        Column.createStringColumn("GROUP_AUTHORITY", 50), // AS400
        Column.createStringColumn("GROUP_AUTHORITY_TYPE", 50), // AS400
        Column.createStringColumn("GROUP_PROFILE_NAME", 50), // AS400
        Column.createIntegerColumn("INVALID_LOGIN_ATTEMPTS"), // AS400
        Column.createTimeStampColumn("PASSWORD_EXPIRES"), // AS400
        Column.createTimeStampColumn("PASSWORD_CHANGED"), // AS400
        Column.createTimeStampColumn("PREVIOUS_SIGNON"), // AS400
        Column.createStringColumn("INITIAL_PROGRAM", 50), // AS400
        Column.createStringColumn("INITIAL_MENU", 50), // AS400
        Column.createIntegerColumn("PASSWORD_EXPIRATION_INTERVAL"), // AS400
        Column.createStringColumn("LIMIT_CAPABILITIES", 30), // AS400
        new Column("NO_PASSWORD", Types.SMALLINT, 0), // AS400
        Column.createStringColumn("AUDIT_LEVEL", 255) // AS400
    }                  
  };

  private final static String DESCRIPTION = 
    "Description: Returns the properties of the users on an OS/400 system.";
  private static final String[] PARAMETERS    = null;
  
  private static final String[] COMPATIBLE_OS = {"OS/400" };

  /** Get the defined tables to load the data into
   * @return an array of tables
   */
  public CollectorTable[] getTables() {
    CollectorTable[] tables = new CollectorTable[TABLENAME.length];
    for (int tableId = 0; tableId < TABLENAME.length; tableId++) {
      tables[tableId] = new CollectorTable(TABLENAME[tableId]);
      for (int column = 0; column < TABLE_DEFINITION[tableId].length; column++) {
        tables[tableId].addColumn(TABLE_DEFINITION[tableId][column]);
      }
    }
    return (tables);
  }

  
  public Message[] executeV2() {
    final String METHOD="executeV2";
    Message message = getOneTableMessage();
    
    try {
      // The connection is created once and reused on later runs. The special value *current signs
      // on with the profile of the job running the collector.
      if (server == null) {
        server = new AS400();
        server.authenticate("*current", "*current");
      }

      UserList ulist = new UserList(server);
      for (Enumeration e = ulist.getUsers(); e.hasMoreElements();) {
        User user       = (User) e.nextElement();
        // The order of assignments must match TABLE_DEFINITION column for column. A new column
        // needs both places changed.
        Object[] values = new Object[TABLE_DEFINITION[0].length];
        int i = 0;
        values[i++] = new Integer(user.getUserIDNumber());           // USER_ID
        values[i++] = user.getName();                                // USER_NAME
        values[i++] = user.getStatus();                              // STATUS
        values[i++] = user.getHomeDirectory();                       // HOME_DIRECTORY
        values[i++] = user.getAccountingCode();                      // ACCOUNTING_CODE
        values[i++] = user.getGroupAuthority();                      // GROUP_AUTHORITY
        values[i++] = user.getGroupAuthorityType();                  // GROUP_AUTHORITY_TYPE 
        values[i++] = user.getGroupProfileName();                    // GROUP_PROFILE_NAME 
        values[i++] = new Integer(user.getSignedOnAttemptsNotValid());// INVALID_LOGIN_ATTEMPTS 
        values[i++] = getTimestamp(user.getPasswordExpireDate());    // PASSWORD_EXPIRES 
        values[i++] = getTimestamp(user.getPasswordLastChangedDate());// PASSWORD_CHANGED 
        values[i++] = getTimestamp(user.getPreviousSignedOnDate());  // PREVIOUS_SIGNON 
        values[i++] = user.getInitialProgram();                      // INITIAL_PROGRAM 
        values[i++] = user.getInitialMenu();                         // INITIAL_MENU 
        values[i++] = new Integer(user.getPasswordExpirationInterval()); // PASSWORD_EXPIRATION_INTERVAL 
        values[i++] = user.getLimitCapabilities();                   // LIMIT_CAPABILITIES 
        // NO_PASSWORD is a SMALLINT column, so the flag is stored as a Short of 1 or 0.
        values[i++] = boolToShort(user.isNoPassword());              // NO_PASSWORD 
        values[i++] = convertStringArray(user.getUserActionAuditLevel());    // AUDIT_LEVEL 
        message.getDataVector().add(values);
      }
    } catch (Exception e) {
      stackTrace(e, this, METHOD);
      return (CollectorException.createErrorMessagesFromException(this, e));
    }
    return (new Message[] { message });
  } // executeV2()

  public Vector getParameters() {
    Vector v = new Vector();
    // PARAMETERS is null, so this always returns an empty vector.
    if (PARAMETERS != null && PARAMETERS.length != 0) {
      v.addAll(Arrays.asList(PARAMETERS));
    }
    return v;
  }

  private Short boolToShort(boolean val) {
    Short shortVal;

    if (val) {
      shortVal = new Short((short) 1);
    } else {
      shortVal = new Short((short) 0);
    }

    return shortVal;
  } // boolToShort()

  /**
   * A missing date stays null, so the matching timestamp column is left empty instead of failing.
   */
  public Timestamp getTimestamp(Date date) {
    if (date == null) {
      return null;
    } else {
        return new Timestamp(date.getTime());
    }
  } // getTimestamp()
  
  
  /**
   * @return the release number
   */
  public int getReleaseNumber() {
    return RELEASE;
  }

  /**
   * @return the Operating System names that this collector will run on
   */
  public String[] getCompatibleOS() {
    return COMPATIBLE_OS;
  }

  /**
   * @return the collector description
   */
  public String getDescription() {
    return DESCRIPTION;
  }

  // used to convert a String[] into a single String
  public String convertStringArray(String[] arrayIn) {
    StringBuffer bufString = new StringBuffer();
    for (int i = 0; i < arrayIn.length; i++) {
      bufString.append("[").append(arrayIn[i]).append("] ");
    }
    return bufString.toString().trim();
  } // convertStringArray


  /**
   * Used to create column headers for the table
   * @param tableId
   *            the table number
   * @return an array of header strings
   */
  protected String[] getHeaders(int tableId) {
    // Headers come from getTables, so they always follow TABLE_DEFINITION order.
    CollectorTable[] tables = getTables();
    Vector columns = tables[tableId].getColumns();
    String[] headers = new String[columns.size()];
    for (int i = 0; i < columns.size(); i++) {
      Column column = (Column) columns.elementAt(i);
      headers[i] = column.getName();
    }
    return headers;
  }

  /**
   * Create a message with the header row filled in
   * */
  protected Message getOneTableMessage() {
    // The header row is always the first entry of the data vector, and executeV2 appends the user
    // rows after it.
    Message message = new Message(TABLENAME[0]);
    message.getDataVector().add(getHeaders(0));
    return message;
  }

  
} // UsersV1
