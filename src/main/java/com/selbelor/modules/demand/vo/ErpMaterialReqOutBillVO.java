/*
 * Holds the header data of a material requisition outbound bill and its list of line entries as a
 * plain Lombok @Data object, so each field gets a getter and setter and the class gets equals,
 * hashCode and toString over all fields. Several header fields start with preset values: the bill
 * type code, an owner type of "bos_org" and a settlement currency of "CNY". These presets stay in
 * place unless a setter replaces them. The field names keep their underscore form, so the
 * serialized keys match them as written.
 */
package com.selbelor.modules.demand.vo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * @Description: 领料出库单
 */
@Data
public class ErpMaterialReqOutBillVO {

    /**
     * 库存组织编码
     */
    private String org_number;

    /**
     * 单据类型编号
     */
    private String billtype_number ="im_MaterialReqOutBill_STD_BT_S";

    /**
     * 业务类型编号
     */
    private String biztype_number;

    /**
     * 方案类型编号
     */
    private String invscheme_number;

    /**
     * 业务日期
     */
    private Date biztime;

    /**
     * 业务类型
     */
    private String shcp_bizproperty;

    /**
     * 发料组织编码
     */
    private String bizorg_number;

    /**
     * 结算组织编码
     */
    private String settleorg_number;

    /**
     * 货主类型
     */
    private String supplyownertype = "bos_org";

    /**
     * 货主:组织编码
     */
    private String supplyowner_number;

    /**
     * 记账日期
     */
    private Date bookdate;

    /**
     * 填单部门
     */
    private String dept_number;

    /**
     * 操作员
     */
    private String operator_operatornumber;

    /**
     * 操作员组
     */
    private String operatorgroup_number;

    /**
     * 业务部门
     */
    private String bizdept_number;

    /**
     * 本位币
     */
    private String settlecurrency_number = "CNY";

    /**
     * 所属需方
     */
    private String shcp_requser;

    /**
     * SRM申请单号
     */
    private String shcp_srmapplymtno;

    /**
     * 备注
     */
    private String comment;

    /**
     * 申请部门
     */
    private String applydept_number;

    /**
     * 申请人
     */
    private String applyuser_number;

    /**
     * Has no initializer, so it is null until a caller sets it, and the generated equals and
     * hashCode compare it element by element. Each element is one Billentry line of this bill.
     */
    private List<Billentry> billentry;

    /**
     * Is a static nested type, so lines can be built without an outer bill instance and attached
     * through setBillentry. The fields qty and auditqty are BigDecimal, while shcp_materialqty and
     * price are Strings. The fields outownertype and outkeepertype default to "bos_org", and
     * outinvstatus_number defaults to a preset code. The field auxpty is typed Object, so it
     * accepts any value.
     */
    @Data
    public static class Billentry{

        /**
         * 物料:编码
         */
        private String material_number;

        /**
         * 单位:编码
         */
        private String unit_number;

        /**
         * SRM-申请主单计量单位
         */
        private String shcp_materialunit_number;

        /**
         * 数量
         */
        private BigDecimal qty;

        /**
         * SRM-数量
         */
        private String shcp_materialqty;

        /**
         * 仓库:编码
         */
        private String warehouse_number;

        /**
         * 出库库存类型:编码
         */
        private String outinvtype_number;

        /**
         * 出库库存状态
         */
        private String outinvstatus_number = "110";

        /**
         * 出库货主类型
         */
        private String outownertype = "bos_org";

        /**
         * 出库保管者类型
         */
        private String outkeepertype = "bos_org";

        /**
         * 货主:组织编码
         */
        private String outowner_number;

        /**
         * 保管者:组织编码
         */
        private String outkeeper_number;

        /**
         * 核算维度:编码
         */
        private String ecostcenter_number;

        /**
         * 单价
         */
        private String price;

        /**
         * 明细备注
         */
        private String entrycomment;

        /**
         * SRM-项目代码
         */
        private String shcp_project_number;

        /**
         * 辅助属性
         */
        private Object auxpty;

        /**
         * 订单行类型:编号
         */
        private String linetype_number;

        /**
         * SRM-申请主单的行号
         */
        private String shcp_srmapplymtrowno;

        /**
         * 审核数量
         */
        private BigDecimal auditqty;

        /**
         * 用途
         */
        private String shcp_purpose;

        /**
         * 送货地点
         */
        private String shcp_claimaddress;

        /**
         * 送货人
         */
        private String shcp_claimname;

        /**
         * 联系电话
         */
        private String shcp_purchasephone;
    }

}
