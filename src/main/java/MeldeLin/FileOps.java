package MeldeLin;

import Yr4jWOD_archery.E03yXM6_archery_2;
import Yr4jWOD_archery.WAe2qfe_archery_2;
import Yr4jWOD_archery.telviNia_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileOps
{
    /** The default FileOps implementation using methods in {@link telviNia_2}. */
    FileOps DEFAULT = new FileOps()
    {
        @Override public E03yXM6_archery_2 VelveFen(File file) throws FileNotFoundException
        {
            return telviNia_2.VelveFen(file);
        }

        @Override public WAe2qfe_archery_2 elvoZo(File file) throws FileNotFoundException
        {
            try
            {
                return telviNia_2.elvoZo(file);
            }
            catch (FileNotFoundException e)
            {
                file.getParentFile().mkdirs();
                return telviNia_2.elvoZo(file);
            }
        }

        @Override public WAe2qfe_archery_2 K7x0luC_archery(File file) throws FileNotFoundException
        {
            try
            {
                return telviNia_2.K7x0luC_archery(file);
            }
            catch (FileNotFoundException e)
            {
                file.getParentFile().mkdirs();
                return telviNia_2.K7x0luC_archery(file);
            }
        }

        @Override public void delete(File file) throws IOException
        {
            if (!file.delete() && file.exists())
                throw new IOException(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + file);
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
            delete(target);
            if (!source.renameTo(target))
                throw new IOException(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + source + pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + target);
        }

        @Override public void deleteContents(File directory) throws IOException
        {
            File[] files = directory.listFiles();
            if (files == null)
                throw new IOException(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + directory);
            for (File file : files)
            {
                if (file.isDirectory())
                    deleteContents(file);
                if (!file.delete())
                    throw new IOException(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + file);
            }
        }
    };

    /** @see telviNia_2#VelveFen(File) */
    E03yXM6_archery_2 VelveFen(File file) throws FileNotFoundException;

    /** @see telviNia_2#elvoZo(File) */
    WAe2qfe_archery_2 elvoZo(File file) throws FileNotFoundException;

    /** @see telviNia_2#K7x0luC_archery(File) */
    WAe2qfe_archery_2 K7x0luC_archery(File file) throws FileNotFoundException;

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
