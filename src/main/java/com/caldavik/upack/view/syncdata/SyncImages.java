/*
 * Compares three sets of image file names (own, foreign and local) and tags each file that needs
 * an action with a resolution code. The constructor wraps every name in an ImageResolution.
 * getResolutions then runs four passes in a fixed order and returns the files they picked, with
 * each pass setting its code on the shared ImageResolution objects. Names must match exactly,
 * including case.
 */
package com.caldavik.upack.view.syncdata;

import java.util.ArrayList;
import java.util.List;

public class SyncImages
{
    private List<ImageResolution> listOwn;
    private List<ImageResolution> listForeing;
    private List<ImageResolution> listResolution;
    private List<ImageResolution> listLocale;

    public SyncImages(List<String> listOwn, List<String> listForeing, List<String> listLocale)
    {
        initOwnFiles(listOwn);
        initForeingFiles(listForeing);
        initLocaleFiles(listLocale);
    }

    private void initOwnFiles(List<String> listOwn)
    {
        this.listOwn = new ArrayList<>();
        for (String name : listOwn)
        {
            this.listOwn.add(new ImageResolution(name, 0));
        }
    }

    private void initForeingFiles(List<String> listForeing)
    {
        this.listForeing = new ArrayList<>();
        for (String name : listForeing)
        {
            this.listForeing.add(new ImageResolution(name, 0));
        }
    }

    private void initLocaleFiles(List<String> listLocale)
    {
        this.listLocale = new ArrayList<>();
        for (String name : listLocale)
        {
            this.listLocale.add(new ImageResolution(name, 0));
        }
    }

    /**
     * Builds a fresh result list on each call. For example, own {a,b}, foreign {b,c} and local
     * {a,d} give b with 1 (in own, not local), c with 3 (not in own), a with 2 (not in foreign)
     * and d with 4 (not in own), in that order.
     */
    public List<ImageResolution> getResolutions()
    {
        listResolution = new ArrayList<>();
        setResolutionDownloadCloud();
        setResolutionDeleteCloud();
        setResolutionUploadCloud();
        setResolutionDeleteLocale();
        return listResolution;
    }

    /**
     * Foreign files that are also in own but absent locally get code 1.
     */
    private void setResolutionDownloadCloud()
    {
        for (ImageResolution imageResolution : listForeing)
        {
            String name = imageResolution.getName();
            if (isExistOwn(name) && !isExistLocate(name))
            {
                imageResolution.setResolution(1);
                listResolution.add(imageResolution);
            }
        }
    }

    /**
     * Foreign files absent from own get code 3. This never overlaps the previous pass, which
     * requires the name to be in own.
     */
    private void setResolutionDeleteCloud()
    {
        for (ImageResolution imageResolution : listForeing)
        {
            String name = imageResolution.getName();
            if (!isExistOwn(name))
            {
                imageResolution.setResolution(3);
                listResolution.add(imageResolution);
            }
        }
    }

    /**
     * Own files absent from foreign get code 2.
     */
    private void setResolutionUploadCloud()
    {
        for (ImageResolution imageResolution : listOwn)
        {
            String name = imageResolution.getName();
            if (!isExistForeing(name))
            {
                imageResolution.setResolution(2);
                listResolution.add(imageResolution);
            }
        }
    }

    /**
     * Local files absent from own get code 4.
     */
    private void setResolutionDeleteLocale()
    {
        for (ImageResolution imageResolution : listLocale)
        {
            String name = imageResolution.getName();
            if (!isExistOwn(name))
            {
                imageResolution.setResolution(4);
                listResolution.add(imageResolution);
            }
        }
    }

    /**
     * Linear search by exact name, so each check costs one pass over the list.
     */
    private boolean isExistOwn(String fileName)
    {
        for(ImageResolution imageResolution : listOwn)
        {
            if(imageResolution.getName().equals(fileName))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isExistForeing(String fileName)
    {
        for(ImageResolution imageResolution : listForeing)
        {
            if(imageResolution.getName().equals(fileName))
            {
                return true;
            }
        }
        return false;
    }

    private boolean isExistLocate(String fileName)
    {
        for(ImageResolution imageResolution : listLocale)
        {
            if(imageResolution.getName().equals(fileName))
            {
                return true;
            }
        }
        return false;
    }
}
