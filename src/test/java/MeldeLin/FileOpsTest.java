/*
 * Runs FileOps.DEFAULT against a JUnit temporary folder: writing, appending, renaming, sizing,
 * reading and deleting files, and the exceptions for a missing file or folder. The first test
 * writes into cache/sub/ before either folder exists, so it passes only if sink() creates the
 * parent folders itself. Each call opens its own sink or source, and try-with-resources closes it
 * before the next step reads the file.
 */
package MeldeLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/** The vendored file operations (OkHttp's FileSystem) in a temp folder. */
@RunWith(RobolectricTestRunner.class)
public class FileOpsTest {
    /**
     * TemporaryFolder makes a fresh root before each test and removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeAppendRenameAndDelete() throws IOException {
        FileOps ops = FileOps.DEFAULT;
        File dir = new File(tmp.getRoot(), "cache");
        File a = new File(dir, "sub/a.txt");
        File b = new File(dir, "b.txt");
        try (BufferedSink sink = Okio.buffer(ops.sink(a))) {
            sink.writeUtf8("gold");
        }
        // Appending to a file that does not exist yet creates it, so b holds "old".
        try (BufferedSink sink = Okio.buffer(ops.appendingSink(b))) {
            sink.writeUtf8("old");
        }
        // Appending keeps a's "gold", so a ends up as "gold 10", which is 7 bytes.
        try (BufferedSink sink = Okio.buffer(ops.appendingSink(a))) {
            sink.writeUtf8(" 10");
        }

        // Renaming onto the existing b replaces its "old" text, as the size of 7 and the text read
        // back show.
        ops.rename(a, b);
        assertFalse(ops.exists(a));
        assertEquals(7, ops.size(b));
        try (BufferedSource source = Okio.buffer(ops.source(b))) {
            assertEquals("gold 10", source.readUtf8());
        }

        // The sub/ folder and b are removed with the contents, while cache/ itself stays.
        ops.deleteContents(dir);
        assertTrue(dir.exists());
        assertEquals(0, dir.list().length);
        // b is already gone, so this call shows that deleting a missing file throws nothing.
        ops.delete(b);
    }

    @Test
    public void missingFilesAndFoldersFail() throws IOException {
        FileOps ops = FileOps.DEFAULT;
        File missing = new File(tmp.getRoot(), "missing");
        try {
            ops.source(missing);
            fail("read a missing file");
        } catch (FileNotFoundException expected) {
            // nothing to read
        }
        try {
            // A missing folder throws an IOException rather than counting as already empty.
            ops.deleteContents(missing);
            fail("emptied a missing folder");
        } catch (IOException expected) {
            // no such folder
        }
        try {
            ops.rename(missing, new File(tmp.getRoot(), "target"));
            fail("renamed a missing file");
        } catch (IOException expected) {
            // nothing to rename
        }
    }
}
