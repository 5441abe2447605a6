package com.selbelor.modules.industryinfo.entity;

/**
 * 直播带货
 */
public class TopManResultDetailBodyLive extends TopManResultDetailBody {

}
