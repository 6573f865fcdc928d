/*
 * Gson model of the poll fetched through PollRestAdapter, holding the poll's id, its candidate
 * features and two timestamps kept as raw strings.
 */
package com.caldavik.upack.view.poll;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PollBean {
    @SerializedName("id")
    public Long id;

    @SerializedName("feature_ids")
    public ArrayList<FeatureId> featureIds;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    public Long getId() {
        return id;
    }

    public ArrayList<FeatureId> getFeatureIds() {
        return featureIds;
    }

    /**
     * Its fields carry no SerializedName, so Gson matches the JSON keys id, title and content by
     * field name.
     */
    static class FeatureId {
        public Integer id;
        public String title;
        public String content;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
