import com.galsaria.commons.digest.DigestHelper;
import com.galsaria.commons.io.IOHelper;
import com.galsaria.commons.uuid.UUIDHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.UUID;

/**
 * Digests the file named by the first argument, searches it for the text of the second and
 * makes a time UUID.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    // Expects the file path first and the search text second; the text is searched as its UTF-8
    // bytes.
    File file = new File(args[0]);
    System.out.println("sha256   " + DigestHelper.sha256(file));
    try (InputStream in = new FileInputStream(file)) {
      System.out.println("offsets  " + IOHelper.search(in, args[1].getBytes(StandardCharsets.UTF_8)));
    }
    UUID uuid = UUIDHelper.timeUUID();
    // Milliseconds since the epoch, so the value can be passed straight to Date.
    long millis = UUIDHelper.getTimeMillis(uuid);
    System.out.println("uuid     " + uuid + " at " + millis + " (" + new Date(millis) + ")");
  }

}
