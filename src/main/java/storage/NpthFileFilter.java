package storage;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the crash log files, whose names end in ".npth".
 */
public final class NpthFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".npth");
    }
}
