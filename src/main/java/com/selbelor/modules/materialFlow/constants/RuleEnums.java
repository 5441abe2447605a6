package com.selbelor.modules.materialFlow.constants;

/**
 * 物料流向的规则枚举
 */
public final class RuleEnums {

    private RuleEnums() {
    }

    /**
     * 流向类型：英文编码为查询参数 flowType 的值，数字编码为申请单 flow_type（字典 srmMaterialFlowType）中的值
     */
    public enum LxType {
        /**
         * Constant names equal enCode, so valueOf(flowType) finds the same constant.
         */
        buy("buy", "1", "购进明细"),
        sale("sale", "2", "销售明细"),
        delivery("delivery", "3", "配送明细"),
        stock("stock", "4", "库存明细");

        private final String enCode;
        private final String numCode;
        private final String desc;

        LxType(String enCode, String numCode, String desc) {
            this.enCode = enCode;
            this.numCode = numCode;
            this.desc = desc;
        }

        public String getEnCode() {
            return enCode;
        }

        public String getNumCode() {
            return numCode;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * 查询方式（字典 srmFlowQueryMethod）：按商品、按供应商、商品与供应商
     */
    public enum MatchType {
        /**
         * Codes are dictionary strings, so compare them with equals. MIX matches on both goods and
         * supplier.
         */
        GOODS("1", "按商品"),
        SUPPLIER("2", "按供应商"),
        MIX("3", "按商品和供应商");

        private final String code;
        private final String desc;

        MatchType(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
