/*
 * Builds the request for creating an organisation seal from a template, with red colour, 80
 * opacity and template creation mode preset by either constructor. Both constructors copy the
 * organisation, handler, business number and redirect address the same way; they differ in where
 * the seal name comes from and whether the template style is also locked against editing.
 */
package com.selbelor.modules.esign.vo;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.modules.electronsign.esign.entity.ElsSeals;

import java.util.ArrayList;

import lombok.Data;

/**
 *
 * 请求创建组织印章地址
 */
@Data
public class EsignOrgSealCreateEO {
    //机构ID
    private String orgId;
    //经办人ID
    private String transactorPsnId;
    //自定义编号
    private String customBizNum;
    //印章名称
    private String sealName;
    //印章制作方式
    private String sealCreateMode;

    //模板样式
    private String sealTemplateStyle;

    //印章尺寸
    private String sealSize;
    //印章颜色
    private String sealColor;
    //印章不透明度
    private int sealOpacity;
    //印章制作回调地址
    private String redirectUrl;
    //不可编辑字段
    private String[] uneditableFields;
    /**
     * Takes the seal name from the seal's alias and the template style from its fbk9 value, so the
     * seals argument must not be null.
     */
    public EsignOrgSealCreateEO(String orgId,String psnId,String businessId,String callBackUrl,ElsSeals seals){
        sealCreateMode="template";
        sealColor="RED";
        sealOpacity=80;
        //不可编辑字段
        uneditableFields= new String[]{"sealCreateMode","sealName"};

        this.orgId=orgId;
        this.transactorPsnId=psnId;
        this.customBizNum=businessId;
        this.redirectUrl=callBackUrl;
        this.sealName=seals.getAlias();
        this.sealTemplateStyle=seals.getFbk9();//模板样式
        // Copies the two base uneditable fields into a list and appends sealTemplateStyle, giving
        // three locked fields: sealCreateMode, sealName and sealTemplateStyle.
        ArrayList<String> uneditableFieldList = CollectionUtil.newArrayList(uneditableFields);
        uneditableFieldList.add("sealTemplateStyle");
        uneditableFields=uneditableFieldList.toArray(new String[uneditableFieldList.size()]);

    }

    /**
     * Leaves sealTemplateStyle unset and locks only sealCreateMode and sealName.
     */
    public EsignOrgSealCreateEO(String orgId,String psnId,String businessId,String callBackUrl,String sealName){
        sealCreateMode="template";
        sealColor="RED";
        sealOpacity=80;
        //不可编辑字段
        uneditableFields= new String[]{"sealCreateMode","sealName"};

        this.orgId=orgId;
        this.transactorPsnId=psnId;
        this.customBizNum=businessId;
        this.redirectUrl=callBackUrl;
        this.sealName=sealName;

    }
}
