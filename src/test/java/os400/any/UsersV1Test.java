/*
 * Tests the UsersV1 collector through the stub host classes: its single table's layout, the rows
 * it builds from a profiles file, and the error message it returns when that file is missing. The
 * profiles come from the file that the system property as400.users names, so each test writes or
 * names that file before it calls executeV2.
 */
package os400.any;

import static org.junit.Assert.*;

import com.ibm.as400.access.AS400;
import com.ibm.jac.CollectorV2.CollectorTable;
import com.ibm.jac.CollectorV2.CollectorTable.Column;
import com.ibm.jac.Message;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UsersV1Test {

  /**
   * Gives each test a fresh folder that is deleted afterwards, so profile files never carry over
   * between tests.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void describesTheTableAndTheCollector() {
    UsersV1 collector = new UsersV1();
    CollectorTable[] tables = collector.getTables();
    assertEquals(1, tables.length);
    assertEquals("OS400_USERS_V1", tables[0].getName());
    Vector columns = tables[0].getColumns();
    assertEquals(18, columns.size());
    // Each typeAndSize[i] is checked against column at[i]: column 0 is BIGINT with size 0, column
    // 7 is VARCHAR 50, and so on up to column 17, VARCHAR 255; the other eleven columns go
    // unchecked.
    int[][] typeAndSize = { { Types.BIGINT, 0 }, { Types.VARCHAR, 50 }, { Types.INTEGER, 0 },
        { Types.TIMESTAMP, 0 }, { Types.VARCHAR, 30 }, { Types.SMALLINT, 0 }, { Types.VARCHAR, 255 } };
    int[] at = { 0, 7, 8, 11, 15, 16, 17 };
    for (int i = 0; i < at.length; i++) {
      Column column = (Column) columns.get(at[i]);
      assertEquals(typeAndSize[i][0], column.getType());
      assertEquals(typeAndSize[i][1], column.getSize());
    }
    assertTrue(collector.getParameters().isEmpty());
  }

  @Test
  public void collectsEveryUserProfile() throws Exception {
    File users = folder.newFile();
    // Each line is one profile, with 18 fields split by "|". The second line leaves the accounting
    // code, all three dates and the audit levels empty to test how empty fields are handled.
    Files.write(users.toPath(), Arrays.asList(
        "100|QSECOFR|*ENABLED|/home/QSECOFR|SEC01|*NONE|*PRIVATE|*NONE|3|2027-03-01|2026-12-01|2026-12-17|*NONE|MAIN|90|*NO|false|*CMD *SECURITY",
        "300|BATCHUSR|*DISABLED|/home/BATCHUSR||*ALL|*PGP|STAFF|0||||LIB/PGM|*SIGNOFF|0|*YES|true|"));
    // The property is read only when the stub UserList lists the users, so it must be set before
    // executeV2 runs.
    System.setProperty("as400.users", users.getPath());
    UsersV1 collector = new UsersV1();

    Message[] messages = collector.executeV2();
    assertEquals(1, messages.length);
    assertEquals("OS400_USERS_V1", messages[0].getTableName());
    Vector rows = messages[0].getDataVector();
    // The first row holds the column names and each profile adds one row after it, which gives
    // three rows here.
    assertEquals(3, rows.size());
    assertArrayEquals(new String[] { "USER_ID", "USER_NAME", "STATUS", "HOME_DIRECTORY", "ACCOUNTING_CODE",
        "GROUP_AUTHORITY", "GROUP_AUTHORITY_TYPE", "GROUP_PROFILE_NAME", "INVALID_LOGIN_ATTEMPTS",
        "PASSWORD_EXPIRES", "PASSWORD_CHANGED", "PREVIOUS_SIGNON", "INITIAL_PROGRAM", "INITIAL_MENU",
        "PASSWORD_EXPIRATION_INTERVAL", "LIMIT_CAPABILITIES", "NO_PASSWORD", "AUDIT_LEVEL" },
        (Object[]) rows.get(0));
    // A date becomes a Timestamp at midnight, the no-password flag false becomes (short) 0, and
    // the audit levels "*CMD" and "*SECURITY" are joined as "[*CMD] [*SECURITY]".
    assertArrayEquals(new Object[] { 100, "QSECOFR", "*ENABLED", "/home/QSECOFR", "SEC01", "*NONE", "*PRIVATE",
        "*NONE", 3, Timestamp.valueOf("2027-03-01 00:00:00"), Timestamp.valueOf("2026-12-01 00:00:00"),
        Timestamp.valueOf("2026-12-17 00:00:00"), "*NONE", "MAIN", 90, "*NO", (short) 0, "[*CMD] [*SECURITY]" },
        (Object[]) rows.get(1));
    // Empty date fields become null and the empty accounting code stays "", while no audit levels
    // give "" and true gives (short) 1.
    assertArrayEquals(new Object[] { 300, "BATCHUSR", "*DISABLED", "/home/BATCHUSR", "", "*ALL", "*PGP", "STAFF",
        0, null, null, null, "LIB/PGM", "*SIGNOFF", 0, "*YES", (short) 1, "" }, (Object[]) rows.get(2));

    // A second run must return three rows again rather than add to the first run's rows, and it
    // must reuse the same server object.
    AS400 server = collector.server;
    assertEquals(3, collector.executeV2()[0].getDataVector().size());
    assertSame(server, collector.server);
  }

  @Test
  public void reportsAFailureFromTheCollectorsCatalog() {
    // A path that does not exist makes Files.readAllLines in the stub UserList throw
    // NoSuchFileException inside executeV2.
    System.setProperty("as400.users", new File(folder.getRoot(), "missing.txt").getPath());

    Message[] messages = new UsersV1().executeV2();
    assertEquals(1, messages.length);
    // The text is resolved as the host resolves it: the bundle by its name, the key's pattern,
    // then MessageFormat with the message's parameters.
    String text = ResourceBundle.getBundle(messages[0].getBundleName()).getString(messages[0].getKey());
    text = MessageFormat.format(text, messages[0].getParameters());
    // Only the prefix is compared, because the exception's text after it holds the temporary path,
    // which differs on each run.
    assertTrue(text, text.startsWith("HCVHC0000E The os400.any.UsersV1 collector encountered an exception in the "
        + "executeV2 method. The following exception was not handled: java.nio.file.NoSuchFileException: "));
  }
}
