/*
 * Names the check types a supplier can go through: itemised checks on samples, factory,
 * qualifications and extra information, then sample testing, trial batches, mass-production
 * approval and site visits. Each code equals its constant's name.
 */
package com.selbelor.modules.supplier.enumerate;

public enum  RegulationTypeEnum {
    specimen("specimen", "分项检查(样品)"),
    factoryInspection("factoryInspection", "分项检查(验厂)"),
    certification("certification", "分项检查(资质)"),
    additionInfo("additionInfo", "分项检查(附加信息)"),
    sampleCheck("sampleCheck", "样品检测"),
    trialPrincipal("trialPrincipal", "批量试制"),
    massProd("massProd", "量产批准"),
    siteInspection("siteInspection", "现场考察");

    private String value;
    private String desc;
    RegulationTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
