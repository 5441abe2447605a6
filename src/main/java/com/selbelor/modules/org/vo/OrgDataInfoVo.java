package com.selbelor.modules.org.vo;

import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 子账号的组织范围：所属组织、其各级上级组织与全部下级组织（按上级行政组织关联）
 */
@Data
public class OrgDataInfoVo implements Serializable {

    /**
     * Kept fixed so serialized copies still read back after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 所属组织，子账号未配置组织时为空
     */
    private PurchaseOrganizationInfo currentInfos;

    /**
     * 上级组织，由近及远
     */
    private List<PurchaseOrganizationInfo> parentInfoList = new ArrayList<>();

    /**
     * 下级组织（各级）
     */
    private List<PurchaseOrganizationInfo> childInfoList = new ArrayList<>();
}
