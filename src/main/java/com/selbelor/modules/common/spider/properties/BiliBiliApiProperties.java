/*
 * Spring binds configuration keys under the prefix spider-api.method.bili-bili to six string
 * fields, with relaxed binding mapping for example fans-trend to fansTrend. Because of
 * @Configuration the class is registered as a bean that other components can inject to read these
 * values.
 */
package com.selbelor.modules.common.spider.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "spider-api.method.bili-bili")
public class BiliBiliApiProperties {
    /**
     * No defaults are set, so any key missing from configuration leaves its field null.
     */
    private String cooperationList;
    private String profileDetails;
    private String liveProfileDetails;
    private String gwUpstat;
    private String archiveHighlights;
    private String fansTrend;

    public String getCooperationList() {
        return cooperationList;
    }

    public String getProfileDetails() {
        return profileDetails;
    }

    public String getLiveProfileDetails() {
        return liveProfileDetails;
    }

    public String getGwUpstat() {
        return gwUpstat;
    }

    public String getArchiveHighlights() {
        return archiveHighlights;
    }

    public String getFansTrend() {
        return fansTrend;
    }

    /**
     * Configuration binding fills the fields through these setters.
     */
    public void setCooperationList(String cooperationList) {
        this.cooperationList = cooperationList;
    }

    public void setProfileDetails(String profileDetails) {
        this.profileDetails = profileDetails;
    }

    public void setLiveProfileDetails(String liveProfileDetails) {
        this.liveProfileDetails = liveProfileDetails;
    }

    public void setGwUpstat(String gwUpstat) {
        this.gwUpstat = gwUpstat;
    }

    public void setArchiveHighlights(String archiveHighlights) {
        this.archiveHighlights = archiveHighlights;
    }

    public void setFansTrend(String fansTrend) {
        this.fansTrend = fansTrend;
    }
}
