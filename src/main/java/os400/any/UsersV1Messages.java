package os400.any;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle holding the collector messages.
 * 
 */

public class UsersV1Messages extends ListResourceBundle {

  private static final String COPYRIGHT = "Example Corp Confidential " 
    + "OCO Source Materials " + "5724-F82 " + "(C) Copyright Example Corp. "
    + "2003, 2005 "
    + "The source code for this program is not published or otherwise divested "
    + "of its trade secrets, irrespective of what has been "
    + "deposited with the U.S. Copyright Office.";

  /**
   * Must equal the bundle name that UsersV1 derives from its own class name plus "Messages".
   */
  public static final String CLASS_NAME = "os400.any.UsersV1Messages";


  // messages for the documentation
  public static final String description = "description";

  // messages unique to this Collector
  public static final String HCVHC0000E = "HCVHC0000E";

  /**
   * return the messages in the bundle
   * 
   * @return array of strings for input to the Messages class
   */
  public Object[][] getContents() {
    return contents_;
  }

  /**
   * Each entry pairs a key constant with its text. In HCVHC0000E, {0} is the collector, {1} the
   * method and {2} the unhandled exception.
   */
  private static final Object[][] contents_ = {
      {
        description,
        "Description: returns user properties from an OS/400 machine.\n"
            + "Command: UsersV1\n"
      },
      {
        HCVHC0000E,
        "HCVHC0000E The {0} collector encountered an exception in the {1} method. The following exception was not handled: {2}."
      },
  };
}
