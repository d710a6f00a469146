/*
 * Wraps basic file-system work in one interface so callers can swap in another implementation,
 * with DEFAULT backed by Okio streams and java.io.File. Opening a sink creates missing parent
 * folders and tries again. Delete and rename report failure as an IOException, and delete treats a
 * file that is already gone as success. Rename clears the target first, and deleteContents walks
 * folders depth-first.
 */
package MeldeLin;

import okio.Okio;
import okio.Sink;
import okio.Source;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileOps
{
    /** The default FileOps implementation using methods in {@link Okio}. */
    FileOps DEFAULT = new FileOps()
    {
        @Override public Source source(File file) throws FileNotFoundException
        {
            return Okio.source(file);
        }

        @Override public Sink sink(File file) throws FileNotFoundException
        {
            try
            {
                return Okio.sink(file);
            }
            catch (FileNotFoundException e)
            {
                // The first open can fail because the parent folder is missing, so the folders are
                // created and the open is tried once more. The mkdirs result is ignored, so if the
                // folders still can't be made, the second call throws the FileNotFoundException to
                // the caller.
                file.getParentFile().mkdirs();
                return Okio.sink(file);
            }
        }

        @Override public Sink appendingSink(File file) throws FileNotFoundException
        {
            try
            {
                return Okio.appendingSink(file);
            }
            catch (FileNotFoundException e)
            {
                // Same retry as in sink, but the reopened stream appends, so existing content is
                // kept.
                file.getParentFile().mkdirs();
                return Okio.appendingSink(file);
            }
        }

        @Override public void delete(File file) throws IOException
        {
            // The method throws only when delete fails and the file still exists. A missing file
            // gives false from delete() and false from exists(), so it passes quietly.
            if (!file.delete() && file.exists())
                throw new IOException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + file);
        }

        @Override public boolean exists(File file)
        {
            return file.exists();
        }

        @Override public long size(File file)
        {
            return file.length();
        }

        @Override public void rename(File source, File target) throws IOException
        {
            // The target is removed first so the rename replaces it. A missing target passes
            // through delete unchanged. If the target can't be removed, the IOException stops the
            // method before renameTo is tried.
            delete(target);
            if (!source.renameTo(target))
                throw new IOException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + source + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + target);
        }

        @Override public void deleteContents(File directory) throws IOException
        {
            File[] files = directory.listFiles();
            // listFiles() gives null when the path is not a folder or can't be read, so null is
            // reported rather than treated as empty.
            if (files == null)
                throw new IOException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + directory);
            for (File file : files)
            {
                // A folder is emptied before its own delete() because File.delete removes only
                // empty folders. The first failure throws and leaves the remaining entries in
                // place.
                if (file.isDirectory())
                    deleteContents(file);
                if (!file.delete())
                    throw new IOException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + file);
            }
        }
    };

    /** @see Okio#source(File) */
    Source source(File file) throws FileNotFoundException;

    /** @see Okio#sink(File) */
    Sink sink(File file) throws FileNotFoundException;

    /** @see Okio#appendingSink(File) */
    Sink appendingSink(File file) throws FileNotFoundException;

    /** @see File#delete() */
    void delete(File file) throws IOException;

    /** @see File#exists() */
    boolean exists(File file);

    /** @see File#length() */
    long size(File file);

    /** @see File#renameTo(File) */
    void rename(File from, File to) throws IOException;

    /** Recursively deletes everything inside {@code directory}, keeping the directory itself. */
    void deleteContents(File directory) throws IOException;
}
