/*
 * Rebuilds the SQLite file from SQL text: the old file goes, comment lines are dropped, and the
 * statements run in one transaction.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * Builds the database asset from its SQL text: java -cp sqlite-jdbc.jar tools/DbAssetTool.java SQL_FILE DB_FILE.
 * The statements are split on ";" at the end of a line; comment lines start with "--".
 */
public class DbAssetTool {
  public static void main(String[] args) throws Exception {
    Path sql = Paths.get(args[0]);
    Path db = Paths.get(args[1]);
    Files.createDirectories(db.toAbsolutePath().getParent());
    // Starting without a file keeps statements from meeting tables left by an earlier run.
    Files.deleteIfExists(db);
    StringBuilder text = new StringBuilder();
    for (String line : Files.readAllLines(sql, StandardCharsets.UTF_8)) {
      if (!line.trim().startsWith("--")) text.append(line).append('\n');
    }
    int count = 0;
    try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
      // With one transaction, a failing statement throws before the commit, so none of the
      // statements are committed.
      c.setAutoCommit(false);
      // A ";" in the middle of a line, as inside a string, does not split.
      for (String statement : text.toString().split(";\\s*\n")) {
        if (statement.isBlank()) continue;
        s.execute(statement);
        count++;
      }
      c.commit();
    }
    System.out.println("[DbAssetTool] " + count + " statements from " + sql + " -> " + db);
  }
}
