/*
 * Builds one SyncImages from three lists of names and checks the action code that each name gets
 * through its ImageResolution objects.
 */
package com.caldavik.upack.view.syncdata;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The image half of a Dropbox sync: which file names are downloaded (1), uploaded (2), deleted
 * from the cloud (3) or deleted locally (4), from the names the database uses (own), the cloud
 * holds (foreign) and the files folder holds (local).
 */
public class SyncImagesTest {

    @Test
    public void eachNameGetsTheActionItsPlacesCallFor() {
        // Read the lists as own, foreign and local. b.png is in the database and the cloud but not
        // the folder, so it is downloaded. a.png is in the database and the folder only, so it is
        // uploaded. c.png is only in the cloud and d.png only in the folder, so each is deleted
        // where it is.
        SyncImages syncImages = new SyncImages(
                Arrays.asList("a.png", "b.png", "e.png"),
                Arrays.asList("b.png", "c.png", "e.png"),
                Arrays.asList("a.png", "d.png", "e.png"));

        Map<String, Integer> actions = new HashMap<>();
        for (ImageResolution resolution : syncImages.getResolutions()) {
            actions.put(resolution.getName(), resolution.getResolution());
        }

        Map<String, Integer> expected = new HashMap<>();
        expected.put("b.png", 1);
        expected.put("a.png", 2);
        expected.put("c.png", 3);
        expected.put("d.png", 4);
        // Comparing the whole map also fails if e.png, which is in all three lists, gets any
        // action.
        assertEquals(expected, actions);
    }
}
