/*
 * Holds a fixed table of thirteen approval-workflow to-do entries. Each entry pairs three
 * descriptive strings (a to-do description, a business name and a model name) with a type, a
 * level, a link path and a mobile link, all read back through getters.
 */
package com.selbelor.modules.extend.api.enumerate;

public enum GipParamEnum {
    /**
     * Arguments come in the order desc, bizName, modelName, type, level, link, mobileLink, so
     * BIZ_1's first string is what getDesc returns. All thirteen entries share type 1, level 3,
     * the same link path and an empty mobile link, so only their strings tell them apart.
     */
    BIZ_1("价格主数据审批流程待办","价格主数据审批","价格主数据",1,3 ,"/srm/bpm/before/",""),
    BIZ_2("批量试制审批流程待办","批量试制审批","批量试制审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_3("量产试申请单审批流程待办","量产试申请单审批","量产试申请单审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_4("样品检测审批流程待办","样品检测审批","样品检测审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_5("货源清单冻结/解冻申请审批流程待办","货源清单冻结/解冻申请审批","货源清单冻结/解冻申请审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_6("供应商准入（非生）审批流程待办","供应商准入（非生）审批","供应商准入（非生）审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_7("样品申请审批流程待办","样品申请审批","样品申请审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_8("供应商信息变更审批流程待办","供应商信息变更审批","供应商信息变更审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_9("供应商开发申请审批流程待办","供应商开发申请审批","供应商开发申请",1,3 ,"/srm/bpm/before/",""),
    BIZ_10("资质审查审批流程待办","资质审查审批","资质审查审批",1,3 ,"/srm/bpm/before/",""),
    BIZ_11("扣款单审批流程待办","扣款单审批","扣款管理",1,3 ,"/srm/bpm/before/",""),
    BIZ_12("配额协议审批流程待办","配额协议审批","配额协议",1,3 ,"/srm/bpm/before/",""),
    BIZ_13("订单审批流程待办","订单审批流程","订单审批",1,3 ,"/srm/bpm/before/","");

    private final String bizName;
    private final String modelName;
    private final Integer type;
    private final Integer level;
    private final String link;
    private final String mobileLink;
    private final String desc;

    /**
     * desc arrives first, unlike the field order above, and each value is assigned by name.
     * Reordering these parameters without editing every constant would silently swap the strings.
     */
    GipParamEnum(String desc, String bizName,String modelName, Integer type, Integer level,String link,String mobileLink) {
        this.bizName = bizName;
        this.modelName = modelName;
        this.type = type;
        this.level = level;
        this.link = link;
        this.mobileLink = mobileLink;
        this.desc = desc;
    }


    public String getBizName() {
        return bizName;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Callers must use this exact spelling, as with geLink below.
     */
    public Integer getlevel() {
        return level;
    }

    public String geLink() {
        return link;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public String getDesc() {
        return desc;
    }
}
