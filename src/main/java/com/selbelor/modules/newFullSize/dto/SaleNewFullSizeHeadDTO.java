/*
 * Carries one head record between layers, combining the sales-side inspection figures (sampling,
 * failures, pass rate, inspector, result) with the purchasing-side receipt and inspection figures
 * for the same material batch, plus status, workflow and version fields. The class holds data
 * only: no field is computed or checked here, so values such as pass rates arrive already
 * formatted as text and must be filled in by callers.
 */
package com.selbelor.modules.newFullSize.dto;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain mode makes each
 * setter return this so calls can be chained. The generated equals and hashCode compare only the
 * fields declared here, not those inherited from BaseDTO, unless callSuper is set.
 */
@Data
@Accessors(chain = true)
public class SaleNewFullSizeHeadDTO extends BaseDTO {
    /** 对方ELS账号 */
    private String toElsAccount;
    /** 业务账号 */
    private String busAccount;
    /** 申报单号 */
    private String declarationNumber;
    /** 物料号 */
    private String materialNumber;
    /** 物料名称 */
    private String materialName;
    /** 物料批次 */
    private String materialPatch;
    /** 车型 */
    private String vehicleType;
    /** 供应商代码 */
    private String supplierCode;
    /** 供应商名称 */
    private String supplierName;
    /** 生产数量 */
    private Integer productionQuantity;
    /** 销售抽检数量 */
    private Integer saleSamplingQuantity;
    /** 模数 */
    private Integer modulus;
    /** 公差标准 */
    private String tolerancingStandards;
    /** 销售抽检次数 */
    private String saleInspectTimes;
    /** 销售不合格数量 */
    private Integer saleDisqQuantity;
    /** 销售部件合格率 */
    private String salePartPassRate;
    /** 销售检查结果 */
    private String saleCheckoutResult;
    /** 销售检查员 */
    private String saleInspector;
    /** 销售检查时间 */
    private Date saleCheckoutTime;
    /** 工厂 */
    private String factory;
    /** 收货批次 */
    private String receivePatch;
    /** 送货数量 */
    private Integer deliveryQuantity;
    /** 采购抽检数量 */
    private Integer purcSamplingQuantity;
    /** 采购检验时间 */
    private Date purcInspectTime;
    /** 采购抽检次数 */
    private Integer purcInspectTimes;
    /** 采购抽检不合格数 */
    private Integer purcDisqQuantity;
    /** 采购检验结果 */
    private String purcCheckoutResult;
    /** 采购抽检合格率 */
    private String purcPartPassRate;
    /** 采购抽检员 */
    private String purcInspector;
    /** 采购检查时间 */
    private Date purcCheckoutTime;
    /** 采购处理建议 */
    private String purcHandlingSuggestion;
    /** 业务状态 */
    private String businessStatus;
    /** 入库数量 */
    private Integer storageQuantity;
    /** 入库状态 */
    private String storageStatus;
    /** 默认任务 */
    private String defaultTask;
    /** 送货单号 */
    private String deliveryNumber;
    /** 审批状态 */
    private String auditStatus;
    /** 工作流ID */
    private String flowId;
    /** 数据版本 */
    private Integer dataVersion;
    /** 变更版本 */
    private Integer changeVersion;
    /**
     * These generic text slots have no meaning fixed by this class, so their content depends
     * entirely on the code that fills them.
     */
    private String temp1;
    private String temp2;
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    /**
     * Held as fastjson arrays rather than strings, so they serialize as nested JSON arrays instead
     * of quoted text.
     */
    private JSONArray busFile1;
    private JSONArray busFile2;
    private JSONArray busFile3;
    /**
     * Thirty free string slots, fbk1 through fbk30, with no type or validation applied here.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;


}
