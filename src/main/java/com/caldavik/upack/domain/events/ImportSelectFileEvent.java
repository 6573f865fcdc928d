/*
 * Event carrying one java.io.File reference, fixed at construction and returned unchanged.
 */
package com.caldavik.upack.domain.events;

import java.io.File;

public class ImportSelectFileEvent {

    private final File file;

    public ImportSelectFileEvent(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
