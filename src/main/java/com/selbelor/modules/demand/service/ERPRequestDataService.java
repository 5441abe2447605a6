package com.selbelor.modules.demand.service;

import java.util.List;
import java.util.Map;

/**
 * @Description: ERP需求数据读取
 */
public interface ERPRequestDataService {
    /**
     * 获取审批完成的数据量
     * @param ENT
     * @return
     */
    public Long countAuditedHead(Integer ENT);

    /**
     * 读取一页审批完成的数据
     * @param ENT
     * @param pageNo
     * @param pageSize
     * @return
     */
    public List<Map<String, Object>> selectAuditedHeadPage(Integer ENT, int pageNo, int pageSize);

    /**
     * 读取审批完成的需求子数据
     * @param ENT
     * @param PMDADOCNO
     * @return
     */
    public List<Map<String, Object>> selectItemByPMDADOCNO(Integer ENT, String PMDADOCNO);

    /**
     * 获取特定时间段内更新的审批完成的数据量
     * @param ENT
     * @param startTime
     * @param endTime
     * @return
     */
    public Long countUpdateAuditedHeadBetween(Integer ENT, String startTime , String endTime);

    /**
     * 读取特定时间段内更新的一页审批完成的数据
     * @param ENT
     * @param pageNo
     * @param pageSize
     * @param startTime
     * @param endTime
     * @return
     */
    public List<Map<String, Object>> selectUpdateAuditedHeadPageBetween(Integer ENT, int pageNo, int pageSize, String startTime , String endTime);
}
