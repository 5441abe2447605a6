/*
 * Holds a set of string settings that Spring binds from configuration keys under the prefix
 * spider-api.method.kuai-shou, one String field per key. Because the class is both a
 * @Configuration bean and a @ConfigurationProperties target, the container creates one instance,
 * then the binder calls each public setter whose property name matches a key under the prefix.
 * Other beans then read the values through the getters. equals, hashCode and toString treat the 27
 * fields as one value: two instances are equal only when every field matches, nulls included.
 */
package com.selbelor.modules.common.spider.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 快手达人url配置文件
 */

@Configuration
@ConfigurationProperties(prefix = "spider-api.method.kuai-shou")
public class KuaiShouApiProperties {
    /**
     * Bound from the key spider-api.method.kuai-shou.index-list. Spring's relaxed binding maps
     * kebab-case keys to this camelCase property. No field in this class has an initializer, so
     * any key missing from the configuration leaves its field null, and callers of the getter get
     * null.
     */
    private String indexList;//列表
    /**
     * Each field from here down is read and written only through its own getter and setter, and
     * each one also appears in equals, hashCode and toString. A field added or removed here must
     * be changed in those three methods as well, or equal objects could hash differently or print
     * an incomplete description.
     */
    private String detailHeadStarProfile;//个人信息
    private String detailHeadStarIndexInfo;//账号类目
    private String detailHeadUserText;//账号归属（背景）
    private String detailHeadCoreData;//核心数据
    private String detailBodyPromoteInfo;//带货信息
    private String detailBodyBase;//近一年和近30视频数、直播数、总播放量、点赞量、评论量
    private String detailBodyLiveSalesCount;//近30直播总销量
    /**
     * The lowercase "l" in this name is repeated in getDetailBodyliveAnalysis and
     * setDetailBodyliveAnalysis. The binder derives the property name from the setter, and Java
     * callers must use this exact spelling, not the camel-cased form the neighbouring fields use.
     */
    private String detailBodyliveAnalysis;//近30天直播
    private String detailBodyLiveList;//直播列表
    private String detailBodyLiveData;//直播数据
    private String detailBodyVideoAnalysis;//近30天视频
    private String detailBodyVideoInfo;//近30视频基础数据
    private String detailBodyVideo;//近30天视频与离线爆文视频数量
    private String detailBodyVideoList;//视频总表
    private String detailBodyFans;//粉丝画像
    private String detailBodyChannelList;//带货流量入口
    private String analysisKeyIndicator;//热点概况
    private String analysisItem;//品类分析
    private String analysisStore;//店铺分析
    private String detailBindNumber;//快手和微信绑定查询
    /**
     * These four names are fully lowercase after the prefix, as are their accessors,
     * setKuaishoulogin and getKuaishoulogin for example. The configuration key and any calling
     * code follow that spelling rather than the camelCase used above.
     */
    private String kuaishoulogin;//快手登录
    private String kuaishoumessage;//快手验证码
    private String kuaishoustop;//快手停止返回
    private String kuaishougetreply;//快手获取返回
    /**
     * Together with detailFansProfile, these are the last two fields; hashCode folds them in last
     * and toString prints them last. That order matters only for the exact hash value and for the
     * printed text, not for equality.
     */
    private String detailPlayCnt ;//近30天直播、视频、合辑三者预估总播放量
    /**
     * The last of the 27 bound string fields; equals compares it last, so a mismatch found here
     * means every earlier field already matched.
     */
    private String detailFansProfile ;//近30内观看直播的快手粉丝画像


    /**
     * Every getter returns the stored reference as is, with no default or trimming. A value that
     * was never bound comes back as null, and one bound to an empty string comes back empty, so
     * callers must handle both cases themselves.
     */
    public String getIndexList() {
        return indexList;
    }

    public String getDetailHeadStarProfile() {
        return detailHeadStarProfile;
    }

    public String getDetailHeadStarIndexInfo() {
        return detailHeadStarIndexInfo;
    }

    public String getDetailHeadUserText() {
        return detailHeadUserText;
    }

    public String getDetailHeadCoreData() {
        return detailHeadCoreData;
    }

    public String getDetailBodyPromoteInfo() {
        return detailBodyPromoteInfo;
    }

    public String getDetailBodyBase() {
        return detailBodyBase;
    }

    public String getDetailBodyLiveSalesCount() {
        return detailBodyLiveSalesCount;
    }

    public String getDetailBodyliveAnalysis() {
        return detailBodyliveAnalysis;
    }

    public String getDetailBodyLiveList() {
        return detailBodyLiveList;
    }

    public String getDetailBodyLiveData() {
        return detailBodyLiveData;
    }

    public String getDetailBodyVideoAnalysis() {
        return detailBodyVideoAnalysis;
    }

    public String getDetailBodyVideoInfo() {
        return detailBodyVideoInfo;
    }

    public String getDetailBodyVideo() {
        return detailBodyVideo;
    }

    public String getDetailBodyVideoList() {
        return detailBodyVideoList;
    }

    public String getDetailBodyFans() {
        return detailBodyFans;
    }

    public String getDetailBodyChannelList() {
        return detailBodyChannelList;
    }

    public String getAnalysisKeyIndicator() {
        return analysisKeyIndicator;
    }

    public String getAnalysisItem() {
        return analysisItem;
    }

    public String getAnalysisStore() {
        return analysisStore;
    }

    public String getDetailBindNumber() {
        return detailBindNumber;
    }

    public String getKuaishoulogin() {
        return kuaishoulogin;
    }

    public String getKuaishoumessage() {
        return kuaishoumessage;
    }

    public String getKuaishoustop() {
        return kuaishoustop;
    }

    public String getKuaishougetreply() {
        return kuaishougetreply;
    }

    public String getDetailPlayCnt() {
        return detailPlayCnt;
    }

    public String getDetailFansProfile() {
        return detailFansProfile;
    }

    /**
     * Every setter stores its argument without any check, so null or empty values are accepted.
     * The binder relies on these public setters: a property with no setter cannot be bound by the
     * JavaBean binding this class uses. The setters also let code change a value after startup;
     * since the bean is shared, that change is visible to every reader.
     */
    public void setIndexList(String indexList) {
        this.indexList = indexList;
    }

    public void setDetailHeadStarProfile(String detailHeadStarProfile) {
        this.detailHeadStarProfile = detailHeadStarProfile;
    }

    public void setDetailHeadStarIndexInfo(String detailHeadStarIndexInfo) {
        this.detailHeadStarIndexInfo = detailHeadStarIndexInfo;
    }

    public void setDetailHeadUserText(String detailHeadUserText) {
        this.detailHeadUserText = detailHeadUserText;
    }

    public void setDetailHeadCoreData(String detailHeadCoreData) {
        this.detailHeadCoreData = detailHeadCoreData;
    }

    public void setDetailBodyPromoteInfo(String detailBodyPromoteInfo) {
        this.detailBodyPromoteInfo = detailBodyPromoteInfo;
    }

    public void setDetailBodyBase(String detailBodyBase) {
        this.detailBodyBase = detailBodyBase;
    }

    public void setDetailBodyLiveSalesCount(String detailBodyLiveSalesCount) {
        this.detailBodyLiveSalesCount = detailBodyLiveSalesCount;
    }

    public void setDetailBodyliveAnalysis(String detailBodyliveAnalysis) {
        this.detailBodyliveAnalysis = detailBodyliveAnalysis;
    }

    public void setDetailBodyLiveList(String detailBodyLiveList) {
        this.detailBodyLiveList = detailBodyLiveList;
    }

    public void setDetailBodyLiveData(String detailBodyLiveData) {
        this.detailBodyLiveData = detailBodyLiveData;
    }

    public void setDetailBodyVideoAnalysis(String detailBodyVideoAnalysis) {
        this.detailBodyVideoAnalysis = detailBodyVideoAnalysis;
    }

    public void setDetailBodyVideoInfo(String detailBodyVideoInfo) {
        this.detailBodyVideoInfo = detailBodyVideoInfo;
    }

    public void setDetailBodyVideo(String detailBodyVideo) {
        this.detailBodyVideo = detailBodyVideo;
    }

    public void setDetailBodyVideoList(String detailBodyVideoList) {
        this.detailBodyVideoList = detailBodyVideoList;
    }

    public void setDetailBodyFans(String detailBodyFans) {
        this.detailBodyFans = detailBodyFans;
    }

    public void setDetailBodyChannelList(String detailBodyChannelList) {
        this.detailBodyChannelList = detailBodyChannelList;
    }

    public void setAnalysisKeyIndicator(String analysisKeyIndicator) {
        this.analysisKeyIndicator = analysisKeyIndicator;
    }

    public void setAnalysisItem(String analysisItem) {
        this.analysisItem = analysisItem;
    }

    public void setAnalysisStore(String analysisStore) {
        this.analysisStore = analysisStore;
    }

    public void setDetailBindNumber(String detailBindNumber) {
        this.detailBindNumber = detailBindNumber;
    }

    public void setKuaishoulogin(String kuaishoulogin) {
        this.kuaishoulogin = kuaishoulogin;
    }

    public void setKuaishoumessage(String kuaishoumessage) {
        this.kuaishoumessage = kuaishoumessage;
    }

    public void setKuaishoustop(String kuaishoustop) {
        this.kuaishoustop = kuaishoustop;
    }

    public void setKuaishougetreply(String kuaishougetreply) {
        this.kuaishougetreply = kuaishougetreply;
    }

    public void setDetailPlayCnt(String detailPlayCnt) {
        this.detailPlayCnt = detailPlayCnt;
    }

    public void setDetailFansProfile(String detailFansProfile) {
        this.detailFansProfile = detailFansProfile;
    }

    /**
     * Compares the two objects field by field in declaration order. It returns false at the first
     * pair that differs and true only after all 27 pairs match. Values are read through the
     * getters rather than the fields, so a subclass that overrides a getter takes part in the
     * comparison.
     */
    @Override
    public boolean equals(final Object o) {
        // A shortcut for comparing an instance with itself; it skips the 27 comparisons and also
        // covers the reflexive case.
        if (o == this) return true;
        // A null argument, or any object of another type, fails this instanceof test, so
        // equals(null) returns false without throwing.
        if (!(o instanceof KuaiShouApiProperties)) return false;
        final KuaiShouApiProperties other = (KuaiShouApiProperties) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain instance.
        // Without this check, a.equals(b) could be true while b.equals(a) is false, which breaks
        // the symmetry that hash-based collections assume.
        if (!other.canEqual((Object) this)) return false;
        final Object this$indexList = this.getIndexList();
        final Object other$indexList = other.getIndexList();
        // A null-safe comparison. Two nulls count as equal, null against a value counts as
        // different, and otherwise String.equals decides. For example, an unbound indexList on
        // both sides passes here, while an unbound value on one side and an empty string on the
        // other fails.
        if (this$indexList == null ? other$indexList != null : !this$indexList.equals(other$indexList)) return false;
        final Object this$detailHeadStarProfile = this.getDetailHeadStarProfile();
        final Object other$detailHeadStarProfile = other.getDetailHeadStarProfile();
        // The same null-safe pattern repeats for every remaining field. Only the field name
        // changes, so each pair must keep reading the same getter on both this and other.
        if (this$detailHeadStarProfile == null ? other$detailHeadStarProfile != null : !this$detailHeadStarProfile.equals(other$detailHeadStarProfile))
            return false;
        final Object this$detailHeadStarIndexInfo = this.getDetailHeadStarIndexInfo();
        final Object other$detailHeadStarIndexInfo = other.getDetailHeadStarIndexInfo();
        if (this$detailHeadStarIndexInfo == null ? other$detailHeadStarIndexInfo != null : !this$detailHeadStarIndexInfo.equals(other$detailHeadStarIndexInfo))
            return false;
        final Object this$detailHeadUserText = this.getDetailHeadUserText();
        final Object other$detailHeadUserText = other.getDetailHeadUserText();
        if (this$detailHeadUserText == null ? other$detailHeadUserText != null : !this$detailHeadUserText.equals(other$detailHeadUserText))
            return false;
        final Object this$detailHeadCoreData = this.getDetailHeadCoreData();
        final Object other$detailHeadCoreData = other.getDetailHeadCoreData();
        if (this$detailHeadCoreData == null ? other$detailHeadCoreData != null : !this$detailHeadCoreData.equals(other$detailHeadCoreData))
            return false;
        final Object this$detailBodyPromoteInfo = this.getDetailBodyPromoteInfo();
        final Object other$detailBodyPromoteInfo = other.getDetailBodyPromoteInfo();
        if (this$detailBodyPromoteInfo == null ? other$detailBodyPromoteInfo != null : !this$detailBodyPromoteInfo.equals(other$detailBodyPromoteInfo))
            return false;
        final Object this$detailBodyBase = this.getDetailBodyBase();
        final Object other$detailBodyBase = other.getDetailBodyBase();
        if (this$detailBodyBase == null ? other$detailBodyBase != null : !this$detailBodyBase.equals(other$detailBodyBase))
            return false;
        final Object this$detailBodyLiveSalesCount = this.getDetailBodyLiveSalesCount();
        final Object other$detailBodyLiveSalesCount = other.getDetailBodyLiveSalesCount();
        if (this$detailBodyLiveSalesCount == null ? other$detailBodyLiveSalesCount != null : !this$detailBodyLiveSalesCount.equals(other$detailBodyLiveSalesCount))
            return false;
        final Object this$detailBodyliveAnalysis = this.getDetailBodyliveAnalysis();
        final Object other$detailBodyliveAnalysis = other.getDetailBodyliveAnalysis();
        // This pair uses the getter with the lowercase "l", matching the field declaration; the
        // same spelling appears in hashCode and toString.
        if (this$detailBodyliveAnalysis == null ? other$detailBodyliveAnalysis != null : !this$detailBodyliveAnalysis.equals(other$detailBodyliveAnalysis))
            return false;
        final Object this$detailBodyLiveList = this.getDetailBodyLiveList();
        final Object other$detailBodyLiveList = other.getDetailBodyLiveList();
        if (this$detailBodyLiveList == null ? other$detailBodyLiveList != null : !this$detailBodyLiveList.equals(other$detailBodyLiveList))
            return false;
        final Object this$detailBodyLiveData = this.getDetailBodyLiveData();
        final Object other$detailBodyLiveData = other.getDetailBodyLiveData();
        if (this$detailBodyLiveData == null ? other$detailBodyLiveData != null : !this$detailBodyLiveData.equals(other$detailBodyLiveData))
            return false;
        final Object this$detailBodyVideoAnalysis = this.getDetailBodyVideoAnalysis();
        final Object other$detailBodyVideoAnalysis = other.getDetailBodyVideoAnalysis();
        if (this$detailBodyVideoAnalysis == null ? other$detailBodyVideoAnalysis != null : !this$detailBodyVideoAnalysis.equals(other$detailBodyVideoAnalysis))
            return false;
        final Object this$detailBodyVideoInfo = this.getDetailBodyVideoInfo();
        final Object other$detailBodyVideoInfo = other.getDetailBodyVideoInfo();
        if (this$detailBodyVideoInfo == null ? other$detailBodyVideoInfo != null : !this$detailBodyVideoInfo.equals(other$detailBodyVideoInfo))
            return false;
        final Object this$detailBodyVideo = this.getDetailBodyVideo();
        final Object other$detailBodyVideo = other.getDetailBodyVideo();
        if (this$detailBodyVideo == null ? other$detailBodyVideo != null : !this$detailBodyVideo.equals(other$detailBodyVideo))
            return false;
        final Object this$detailBodyVideoList = this.getDetailBodyVideoList();
        final Object other$detailBodyVideoList = other.getDetailBodyVideoList();
        if (this$detailBodyVideoList == null ? other$detailBodyVideoList != null : !this$detailBodyVideoList.equals(other$detailBodyVideoList))
            return false;
        final Object this$detailBodyFans = this.getDetailBodyFans();
        final Object other$detailBodyFans = other.getDetailBodyFans();
        if (this$detailBodyFans == null ? other$detailBodyFans != null : !this$detailBodyFans.equals(other$detailBodyFans))
            return false;
        final Object this$detailBodyChannelList = this.getDetailBodyChannelList();
        final Object other$detailBodyChannelList = other.getDetailBodyChannelList();
        if (this$detailBodyChannelList == null ? other$detailBodyChannelList != null : !this$detailBodyChannelList.equals(other$detailBodyChannelList))
            return false;
        final Object this$analysisKeyIndicator = this.getAnalysisKeyIndicator();
        final Object other$analysisKeyIndicator = other.getAnalysisKeyIndicator();
        if (this$analysisKeyIndicator == null ? other$analysisKeyIndicator != null : !this$analysisKeyIndicator.equals(other$analysisKeyIndicator))
            return false;
        final Object this$analysisItem = this.getAnalysisItem();
        final Object other$analysisItem = other.getAnalysisItem();
        if (this$analysisItem == null ? other$analysisItem != null : !this$analysisItem.equals(other$analysisItem))
            return false;
        final Object this$analysisStore = this.getAnalysisStore();
        final Object other$analysisStore = other.getAnalysisStore();
        if (this$analysisStore == null ? other$analysisStore != null : !this$analysisStore.equals(other$analysisStore))
            return false;
        final Object this$detailBindNumber = this.getDetailBindNumber();
        final Object other$detailBindNumber = other.getDetailBindNumber();
        if (this$detailBindNumber == null ? other$detailBindNumber != null : !this$detailBindNumber.equals(other$detailBindNumber))
            return false;
        final Object this$kuaishoulogin = this.getKuaishoulogin();
        final Object other$kuaishoulogin = other.getKuaishoulogin();
        if (this$kuaishoulogin == null ? other$kuaishoulogin != null : !this$kuaishoulogin.equals(other$kuaishoulogin))
            return false;
        final Object this$kuaishoumessage = this.getKuaishoumessage();
        final Object other$kuaishoumessage = other.getKuaishoumessage();
        if (this$kuaishoumessage == null ? other$kuaishoumessage != null : !this$kuaishoumessage.equals(other$kuaishoumessage))
            return false;
        final Object this$kuaishoustop = this.getKuaishoustop();
        final Object other$kuaishoustop = other.getKuaishoustop();
        if (this$kuaishoustop == null ? other$kuaishoustop != null : !this$kuaishoustop.equals(other$kuaishoustop))
            return false;
        final Object this$kuaishougetreply = this.getKuaishougetreply();
        final Object other$kuaishougetreply = other.getKuaishougetreply();
        if (this$kuaishougetreply == null ? other$kuaishougetreply != null : !this$kuaishougetreply.equals(other$kuaishougetreply))
            return false;
        final Object this$detailPlayCnt = this.getDetailPlayCnt();
        final Object other$detailPlayCnt = other.getDetailPlayCnt();
        if (this$detailPlayCnt == null ? other$detailPlayCnt != null : !this$detailPlayCnt.equals(other$detailPlayCnt))
            return false;
        final Object this$detailFansProfile = this.getDetailFansProfile();
        final Object other$detailFansProfile = other.getDetailFansProfile();
        if (this$detailFansProfile == null ? other$detailFansProfile != null : !this$detailFansProfile.equals(other$detailFansProfile))
            return false;
        // Reached only when none of the 27 comparisons above returned false. Every bound value is
        // then identical, with null matched only by null.
        return true;
    }

    /**
     * Accepts any KuaiShouApiProperties, including subclasses. A subclass that adds its own state
     * can override this to return true only for its own type; the check in equals then keeps
     * equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KuaiShouApiProperties;
    }

    /**
     * Builds the hash from the same 27 getters equals compares, in the same order. Objects that
     * equals treats as equal therefore always produce the same hash, which HashMap and HashSet
     * depend on.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59, then adds the field's hash, or 43 when
        // the field is null. A null field therefore still shifts the result, and a missing value
        // is not confused with an absent position.
        final int PRIME = 59;
        int result = 1;
        final Object $indexList = this.getIndexList();
        // Worked example: starting from 1, a null indexList gives 1 * 59 + 43 = 102. A null
        // detailHeadStarProfile then gives 102 * 59 + 43 = 6061, and so on for each later field.
        result = result * PRIME + ($indexList == null ? 43 : $indexList.hashCode());
        final Object $detailHeadStarProfile = this.getDetailHeadStarProfile();
        result = result * PRIME + ($detailHeadStarProfile == null ? 43 : $detailHeadStarProfile.hashCode());
        final Object $detailHeadStarIndexInfo = this.getDetailHeadStarIndexInfo();
        result = result * PRIME + ($detailHeadStarIndexInfo == null ? 43 : $detailHeadStarIndexInfo.hashCode());
        final Object $detailHeadUserText = this.getDetailHeadUserText();
        result = result * PRIME + ($detailHeadUserText == null ? 43 : $detailHeadUserText.hashCode());
        final Object $detailHeadCoreData = this.getDetailHeadCoreData();
        result = result * PRIME + ($detailHeadCoreData == null ? 43 : $detailHeadCoreData.hashCode());
        final Object $detailBodyPromoteInfo = this.getDetailBodyPromoteInfo();
        result = result * PRIME + ($detailBodyPromoteInfo == null ? 43 : $detailBodyPromoteInfo.hashCode());
        final Object $detailBodyBase = this.getDetailBodyBase();
        result = result * PRIME + ($detailBodyBase == null ? 43 : $detailBodyBase.hashCode());
        final Object $detailBodyLiveSalesCount = this.getDetailBodyLiveSalesCount();
        // Setting only this one field changes the result, because its term is multiplied by 59
        // once for each later field. This makes values that differ only in which field holds them
        // likely to hash differently.
        result = result * PRIME + ($detailBodyLiveSalesCount == null ? 43 : $detailBodyLiveSalesCount.hashCode());
        final Object $detailBodyliveAnalysis = this.getDetailBodyliveAnalysis();
        result = result * PRIME + ($detailBodyliveAnalysis == null ? 43 : $detailBodyliveAnalysis.hashCode());
        final Object $detailBodyLiveList = this.getDetailBodyLiveList();
        result = result * PRIME + ($detailBodyLiveList == null ? 43 : $detailBodyLiveList.hashCode());
        final Object $detailBodyLiveData = this.getDetailBodyLiveData();
        result = result * PRIME + ($detailBodyLiveData == null ? 43 : $detailBodyLiveData.hashCode());
        final Object $detailBodyVideoAnalysis = this.getDetailBodyVideoAnalysis();
        result = result * PRIME + ($detailBodyVideoAnalysis == null ? 43 : $detailBodyVideoAnalysis.hashCode());
        final Object $detailBodyVideoInfo = this.getDetailBodyVideoInfo();
        result = result * PRIME + ($detailBodyVideoInfo == null ? 43 : $detailBodyVideoInfo.hashCode());
        final Object $detailBodyVideo = this.getDetailBodyVideo();
        // After this many multiplications by 59 the int result has long since overflowed. Java int
        // arithmetic wraps silently, so the final hash can be negative; that is expected and
        // harmless for hashing.
        result = result * PRIME + ($detailBodyVideo == null ? 43 : $detailBodyVideo.hashCode());
        final Object $detailBodyVideoList = this.getDetailBodyVideoList();
        result = result * PRIME + ($detailBodyVideoList == null ? 43 : $detailBodyVideoList.hashCode());
        final Object $detailBodyFans = this.getDetailBodyFans();
        result = result * PRIME + ($detailBodyFans == null ? 43 : $detailBodyFans.hashCode());
        final Object $detailBodyChannelList = this.getDetailBodyChannelList();
        result = result * PRIME + ($detailBodyChannelList == null ? 43 : $detailBodyChannelList.hashCode());
        final Object $analysisKeyIndicator = this.getAnalysisKeyIndicator();
        result = result * PRIME + ($analysisKeyIndicator == null ? 43 : $analysisKeyIndicator.hashCode());
        final Object $analysisItem = this.getAnalysisItem();
        result = result * PRIME + ($analysisItem == null ? 43 : $analysisItem.hashCode());
        final Object $analysisStore = this.getAnalysisStore();
        result = result * PRIME + ($analysisStore == null ? 43 : $analysisStore.hashCode());
        final Object $detailBindNumber = this.getDetailBindNumber();
        result = result * PRIME + ($detailBindNumber == null ? 43 : $detailBindNumber.hashCode());
        final Object $kuaishoulogin = this.getKuaishoulogin();
        result = result * PRIME + ($kuaishoulogin == null ? 43 : $kuaishoulogin.hashCode());
        final Object $kuaishoumessage = this.getKuaishoumessage();
        result = result * PRIME + ($kuaishoumessage == null ? 43 : $kuaishoumessage.hashCode());
        final Object $kuaishoustop = this.getKuaishoustop();
        result = result * PRIME + ($kuaishoustop == null ? 43 : $kuaishoustop.hashCode());
        final Object $kuaishougetreply = this.getKuaishougetreply();
        result = result * PRIME + ($kuaishougetreply == null ? 43 : $kuaishougetreply.hashCode());
        final Object $detailPlayCnt = this.getDetailPlayCnt();
        result = result * PRIME + ($detailPlayCnt == null ? 43 : $detailPlayCnt.hashCode());
        final Object $detailFansProfile = this.getDetailFansProfile();
        result = result * PRIME + ($detailFansProfile == null ? 43 : $detailFansProfile.hashCode());
        // The value depends only on the current field contents. Calling a setter after the object
        // was put into a hash-based collection changes the hash and can make the object impossible
        // to find there.
        return result;
    }

    /**
     * Lists every field in declaration order as name=value pairs inside
     * KuaiShouApiProperties(...). It reads through the getters, so overridden getters show their
     * own values.
     */
    @Override
    public String toString() {
        // String concatenation prints an unbound field as the text "null", and an empty value as
        // nothing after the equals sign. The output includes every bound value as is, so anything
        // written to logs from here carries all of them.
        return "KuaiShouApiProperties(indexList=" + this.getIndexList() + ", detailHeadStarProfile=" + this.getDetailHeadStarProfile() + ", detailHeadStarIndexInfo=" + this.getDetailHeadStarIndexInfo() + ", detailHeadUserText=" + this.getDetailHeadUserText() + ", detailHeadCoreData=" + this.getDetailHeadCoreData() + ", detailBodyPromoteInfo=" + this.getDetailBodyPromoteInfo() + ", detailBodyBase=" + this.getDetailBodyBase() + ", detailBodyLiveSalesCount=" + this.getDetailBodyLiveSalesCount() + ", detailBodyliveAnalysis=" + this.getDetailBodyliveAnalysis() + ", detailBodyLiveList=" + this.getDetailBodyLiveList() + ", detailBodyLiveData=" + this.getDetailBodyLiveData() + ", detailBodyVideoAnalysis=" + this.getDetailBodyVideoAnalysis() + ", detailBodyVideoInfo=" + this.getDetailBodyVideoInfo() + ", detailBodyVideo=" + this.getDetailBodyVideo() + ", detailBodyVideoList=" + this.getDetailBodyVideoList() + ", detailBodyFans=" + this.getDetailBodyFans() + ", detailBodyChannelList=" + this.getDetailBodyChannelList() + ", analysisKeyIndicator=" + this.getAnalysisKeyIndicator() + ", analysisItem=" + this.getAnalysisItem() + ", analysisStore=" + this.getAnalysisStore() + ", detailBindNumber=" + this.getDetailBindNumber() + ", kuaishoulogin=" + this.getKuaishoulogin() + ", kuaishoumessage=" + this.getKuaishoumessage() + ", kuaishoustop=" + this.getKuaishoustop() + ", kuaishougetreply=" + this.getKuaishougetreply() + ", detailPlayCnt=" + this.getDetailPlayCnt() + ", detailFansProfile=" + this.getDetailFansProfile() + ")";
    }
}
