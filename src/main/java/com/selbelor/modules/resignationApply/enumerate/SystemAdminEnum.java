/*
 * Table of systems whose accounts may need closing, each with a string code, a display description
 * and an admin user name. Codes don't follow declaration order (7 comes before 6, 12 before 11,
 * and 15 is last), so values() iterates in declaration order, not numeric order. The codes are
 * unique, but some admin names repeat, for example adminuser5 on GITLAB and FUWUQI_POWER.
 */
package com.selbelor.modules.resignationApply.enumerate;

public enum SystemAdminEnum {
    CHANDAO("1", "禅道", "adminuser1"),
    V5P_OC("2", "V5(POC环境)", "adminuser1"),
    V5_SIT("3", "V5(SIT环境)", "adminuser1"),
    MCN_POC("4", "MCN(POC环境)", "adminuser1"),
    MCN_SIT("5", "MCN(SIT环境)", "adminuser1"),
    Ipaas_SC("7", "IPaaS(生产环境)", "adminuser1"),
    IPaaS_SIT("6", "IPaaS(SIT环境)", "adminuser1"),
    Q3_POC("8", "Q3(POC环境)", "adminuser1"),
    Q3_SIT("9", "Q3(SIT环境)", "adminuser1"),
    Q3_TEST("10", "Q3(TEST环境)", "adminuser1"),
    PANSHI_SC("12", "磐石(生产环境)", "adminuser1"),
    PANSHI_SIT("11", "磐石(SIT环境)", "adminuser1"),
    JIEKOUPINGTAI_SC("13", "接口平台(生产环境)", "adminuser1"),
    JIEKOUPINGTAI_CS("14", "接口平台(测试环境)", "adminuser1"),
    CAIGOUWANGYY_HT("17", "采购网运营后台", "adminuser2"),
    CAIGOUWANGDD_SYS("18", "采购网订单系统", "adminuser3"),
    GONGYINGSHANGFUNENG_SYS("23", "供应商赋能系统", "adminuser4"),
    GITLAB("24", "gitlab", "adminuser5"),
    JUMPSERVER("25", "JumpServer", "adminuser6"),
    CRMKEHU_SYS("26", "CRM客户系统", "adminuser7"),
    SRM_SYS_SIT("27", "SRM系统测试账号", "adminuser8"),
    FUWUQI_POWER("28", "服务器权限", "adminuser5"),
    OTHER("15", "其他", "adminuser9");
    /**
     * String code for each system; codes have gaps, since 16 and 19–22 are unused.
     */
    private final String value;
    private final String desc;
    /**
     * A separate field from Enum.name(): getName returns the admin user, while name() returns the
     * constant identifier, such as "GITLAB".
     */
    private final String name;
    SystemAdminEnum(String value, String desc, String name) {
        this.value = value;
        this.desc = desc;
        this.name = name;
    }

    public String getValue() {
        return value;
    }
    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }
}
