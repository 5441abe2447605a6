/*
 * Binds four string settings under the "spider-api" prefix of Spring configuration into one bean,
 * filled through its setters. Relaxed binding maps keys such as spider-api.top-man-url onto
 * topManUrl. equals, hashCode and toString cover all four fields.
 */
package com.selbelor.modules.common.spider.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: 爬虫基础配置属性
 */
@EnableConfigurationProperties
@Configuration
@ConfigurationProperties(prefix = "spider-api")
public class SpiderBaseProperties {

    /**
     * Each field stays null when its key is absent from configuration, so readers of the getters
     * must handle null.
     */
    private String topManUrl;

    private String msgUrl;

    private String monitor;

    private String imageUrl;

    public String getTopManUrl() {
        return topManUrl;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public String getMonitor() {
        return monitor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Spring's property binding calls these setters; without a setter the matching key would never
     * be bound.
     */
    public void setTopManUrl(final String topManUrl) {
        this.topManUrl = topManUrl;
    }

    public void setMsgUrl(final String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public void setMonitor(final String monitor) {
        this.monitor = monitor;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof check also rejects null, since instanceof is false for null.
        if (!(o instanceof SpiderBaseProperties)) return false;
        final SpiderBaseProperties other = (SpiderBaseProperties) o;
        // canEqual lets a subclass that overrides it refuse equality with a base instance, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$topManUrl = this.getTopManUrl();
        final Object other$topManUrl = other.getTopManUrl();
        // Null-safe comparison: two nulls count as equal, and one null against a value does not.
        if (this$topManUrl == null ? other$topManUrl != null : !this$topManUrl.equals(other$topManUrl)) return false;
        final Object this$msgUrl = this.getMsgUrl();
        final Object other$msgUrl = other.getMsgUrl();
        if (this$msgUrl == null ? other$msgUrl != null : !this$msgUrl.equals(other$msgUrl)) return false;
        final Object this$monitor = this.getMonitor();
        final Object other$monitor = other.getMonitor();
        if (this$monitor == null ? other$monitor != null : !this$monitor.equals(other$monitor)) return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SpiderBaseProperties;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for
        // null; with all four fields null this gives 102, 6061, 357642, and finally 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $topManUrl = this.getTopManUrl();
        result = result * PRIME + ($topManUrl == null ? 43 : $topManUrl.hashCode());
        final Object $msgUrl = this.getMsgUrl();
        result = result * PRIME + ($msgUrl == null ? 43 : $msgUrl.hashCode());
        final Object $monitor = this.getMonitor();
        result = result * PRIME + ($monitor == null ? 43 : $monitor.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed in full, with a null shown as "null".
        return "SpiderBaseProperties(topManUrl=" + this.getTopManUrl() + ", msgUrl=" + this.getMsgUrl() + ", monitor=" + this.getMonitor() + ", imageUrl=" + this.getImageUrl() + ")";
    }
}
