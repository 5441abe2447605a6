package com.selbelor.modules.common.spider.dto;

import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.ZhiHuTopManDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 知乎达人请求参数实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ZhiHuTopManApiDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /*
     * 	参数名称	参数名	字段类型	是否必传	描述
        页数	page	integer	否	往下翻页 默认为1
        每页条数	page_size	integer	否	默认20
        排序参考	order_by	String	否	达人管理列表默认 recommend_index
        正/逆序	order_by_type	String	否	1-正序，0-逆序 默认0
        达人昵称	name	String	否	达人名称模糊
        内容赛道	field	列表	否	达人内容赛道标签
        附加类目	tags	列表	否	达人附加类目标签
        被投报价类型	offer_type	String	否	0：单片报价; 1：框架报价
        视频时长	video_duration	String	否	0：0-15s; 1：15-60s；2：60s以上
        粉丝量	follower	String	否	参考说明进行相应的传参
        站内等级	level	String	否	身份等级：T1~T8，传T各个等级
        机构报价区间	offer_price	String	否	0：1万-5万; 1：5-20万；2：20-50万；3：50万以上
        是否签约机构	is_sign_mcn	String	否	Y：是；N：否
        创作活跃度	author_activity	String	否	0：较低; 1：一般；2：较高
        荣誉认证	honor_auth	String	否	0：无认证；1：有认证
        身份认证	is_identity_auth	String	否	0：无认证；1：有认证
        视频近30天涨粉数	video_x	String	否	0：<1万; 1：1-5万；2：>5万
        视频近30天新作品发布数量	video_create_x	String	否	0：<5条; 1：5-10条；2：>10条
        种草内容近30天涨粉数	product_x	String	否	0：<1万; 1：1-5万；2：>5万
     *
     */

	/** 页数 */
    private Integer page = 1;
    /** 每页条数 */
    private Integer page_size = 20;
    /** 排序参考 */
    private String order_by;
    /** 1-正序，0-逆序 默认0 */
    private String order_by_type;
    /** 达人昵称 */
    private String name;
    /** 内容赛道 */
    private String field;
    /** 被投报价类型 */
    private String offer_type;
    /** 视频时长 */
    private String video_duration;
    /** 附加类目 */
    private String tags;
    /** 粉丝量 */
    private String follower;
    /** 站内等级 */
    private String level;
    /** 机构报价区间 */
    private String offer_price;
    /** 是否签约机构 */
    private String is_sign_mcn;
    /** 创作活跃度 */
    private String author_activity;
    /** 荣誉认证 */
    private String honor_auth;
    /** 身份认证 */
    private String is_identity_auth;
    /** 视频近30天涨粉数 */
    private String video_x;
    /** 视频近30天新作品发布数量 */
    private String video_create_x;
    /** 种草内容近30天涨粉数 */
    private String product_x;

    /**
     * Only paging and sort are copied; every filter field stays null. Field initializers run
     * before this body, so whatever the param returns, including null, replaces the defaults of 1
     * and 20.
     */
    public ZhiHuTopManApiDTO(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        this.page = topManDto.getPageNo();
        this.page_size = topManDto.getPageSize();
        // The column is passed as is, so it must be a field name the remote API accepts, such as
        // recommend_index.
        this.order_by = topManDto.getColumn();
        // The order is passed unchanged, and the API expects "1" for ascending and "0" for
        // descending. The caller's value must already use that form, since no mapping is done
        // here.
        this.order_by_type = topManDto.getOrder();
    }

    /**
     * Defining the param constructor removes Java's implicit no-arg one, so this restores it,
     * keeping page 1 and page_size 20.
     */
    public ZhiHuTopManApiDTO() {}
}
