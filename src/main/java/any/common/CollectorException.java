package any.common;

import com.ibm.jac.CollectorV2;
import com.ibm.jac.Message;

/**
 * Exception of the collectors, and the error messages made from an exception that a collector did
 * not handle.
 */
public class CollectorException extends Exception {

  private static final String HCVHC0000E = "HCVHC0000E";

  /**
   * @return the error HCVHC0000E of the collector's own catalog, the bundle named like its class plus
   *         "Messages": {0} is the collector's class, {1} its method in which the exception arose and
   *         {2} the exception
   */
  public static Message[] createErrorMessagesFromException(CollectorV2 collector, Exception e) {
    String collectorName = collector.getClass().getName();
    String method = null;
    StackTraceElement[] stack = e.getStackTrace();
    for (int i = 0; i < stack.length && method == null; i++) {
      if (stack[i].getClassName().equals(collectorName)) {
        method = stack[i].getMethodName();
      }
    }
    return new Message[] {
      new Message(HCVHC0000E, collectorName + "Messages", new Object[] { collectorName, method, e })
    };
  }
}
