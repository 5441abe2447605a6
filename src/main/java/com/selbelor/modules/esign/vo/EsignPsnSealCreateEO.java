package com.selbelor.modules.esign.vo;

import lombok.Data;

/**
 * 个人印章制作创建请求入参
 */
@Data
public class EsignPsnSealCreateEO {

    /**
     * 【必填】印章主体
     * <p>服务平台用户编号(人)</p>
     */
    private String psnId;

    /**
     * 【必填】印章业务编号
     * <p>自定义业务编码，传入后可以根据这个编码检索出要用的印章</p>
     * <p>(与e签宝平台的印章唯一编码绑定后使用，建议使用服务平台用户名称)</p>
     */
    private String customBizNum;

    /**
     * 【必填】印章名称
     */
    private String sealName;

    /**
     * 【非必填】印章制作方式
     * <p>Default：template 创建印章的方式</p>
     * <p>customSeal—定制印章模式；template—模板生成印章模式。</p>
     * <p>此参数为空时，默认为template。</p>
     */
    private String sealCreateMode = "template";

    /**
     * 【非必填】印章模版样式
     * <p>01：圆形印章； 02：方形印章； 03：椭圆形印章；</p>
     * <p>04：椭圆外环+防伪计数+边缘五角星；</p>
     * <p>05：圆外环+防伪计数+边缘五角星；</p>
     * <p>06：方形无框印章；07：纯公章</p>
     */
    private String sealTemplateStyle;

    /**
     * 【非必填】印章尺寸 单位毫米
     */
    private String sealSize;

    /**
     * 【非必填】印章颜色
     * <p>BLUE , RED , BLACK</p>
     * <p>印章模板样式为纯公章时，不支持该参数</p>
     */
    private String sealColor = "RED";

    /**
     * 【非必填】印章原文后缀
     * <p>印章名称后缀，0表示自动拼接，1表示无后缀，2表示自定义（公章、合同专用章、印章、专用章）</p>
     */
    private int sealSuffix = 0;

    /**
     * 【非必填】印章原文透明度
     * <p>取值范围为1~100</p>
     */
    private int sealOpacity = 80;

    /**
     * 【必填】回调地址
     */
    private String redirectUrl;

    /**
     * 【非必填】不可编辑项
     * <p>印章制作QR（扫码版）不可编辑项集合</p>
     */
    private String[] uneditableFields = new String[]{"sealName"};

    /**
     * 构造方法
     * @param psnId 个人ID
     * @param businessId 业务ID
     * @param redirectUrl 跳转地址
     * @param sealName 印章名称
     */
    public EsignPsnSealCreateEO(String psnId, String businessId, String redirectUrl, String sealName) {
        // Only the four required fields are set here; the rest keep their defaults: template mode,
        // RED colour, suffix 0, opacity 80, and sealName locked. Because this constructor exists,
        // Lombok adds no no-argument one, so every instance must pass these four values.
        this.psnId = psnId;
        // The caller's business ID is sent as customBizNum. The callback returns it in its own
        // customBizNum, which links the finished seal to that business record.
        this.customBizNum = businessId;
        this.redirectUrl = redirectUrl;
        this.sealName = sealName;
    }
}
