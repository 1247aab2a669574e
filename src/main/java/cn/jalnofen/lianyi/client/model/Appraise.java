/*
 * Holds an appraise: four integer ratings split between worker and manager, a text and a picture
 * list, all read through getters only.
 */
package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's appraise of a finished repair order, with its pictures.
 */
public class Appraise implements Serializable {
    private int workerquality;
    private int workerattitude;
    private int managerquality;
    private int managerattitude;
    private String content;
    /**
     * Initialised to an empty list, so a newly made Appraise returns a non-null list.
     */
    private ArrayList<Image> imgs = new ArrayList<Image>();

    public int getWorkerquality() {
        return workerquality;
    }

    public int getWorkerattitude() {
        return workerattitude;
    }

    public int getManagerquality() {
        return managerquality;
    }

    public int getManagerattitude() {
        return managerattitude;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<Image> getImgs() {
        return imgs;
    }
}
