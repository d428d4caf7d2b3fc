/*
 * Stand-in for the collector host, which can't be had here: loads the collector class named on the
 * command line, prints what the host reads of it, runs executeV2() once and prints each message.
 */
import com.ibm.jac.CollectorV2;
import com.ibm.jac.CollectorV2.CollectorTable;
import com.ibm.jac.CollectorV2.CollectorTable.Column;
import com.ibm.jac.Message;

import java.sql.JDBCType;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;

public class RunCollector {

  public static void main(String[] args) throws Exception {
    CollectorV2 collector = (CollectorV2) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    System.out.println(collector.getDescription());
    System.out.println("Release: " + collector.getReleaseNumber());
    System.out.println("Compatible OS: " + Arrays.toString(collector.getCompatibleOS()));
    System.out.println("Parameters: " + collector.getParameters());
    for (CollectorTable table : collector.getTables()) {
      System.out.println("Table " + table.getName() + ":");
      for (Object column : table.getColumns()) {
        Column c = (Column) column;
        System.out.println("  " + c.getName() + " " + JDBCType.valueOf(c.getType()) + " " + c.getSize());
      }
    }
    for (Message message : collector.executeV2()) {
      if (message.getKey() != null) {
        String text = ResourceBundle.getBundle(message.getBundleName()).getString(message.getKey());
        System.out.println(MessageFormat.format(text, message.getParameters()));
      } else {
        System.out.println("Rows of " + message.getTableName() + ":");
        for (Object row : message.getDataVector()) {
          System.out.println("  " + Arrays.toString((Object[]) row));
        }
      }
    }
  }
}
