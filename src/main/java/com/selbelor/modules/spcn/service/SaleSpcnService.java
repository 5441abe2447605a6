package com.selbelor.modules.spcn.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;
import com.selbelor.modules.spcn.vo.SaleSpcnVO;

import java.util.List;

/**
 * @Description: 销售特采申请单
 */
public interface SaleSpcnService extends IService<SaleSpcn> {

    /**
     * 添加特采申请
     *
     * @param saleSpcnVO
     * @return
     */
    SaleSpcn saveSaleSpcn(SaleSpcnVO saleSpcnVO);

    /**
     * 编辑特采申请
     *
     * @param saleSpcnVO
     */
    void updateSaleSpcn(SaleSpcnVO saleSpcnVO);

    /**
     * 通过id删除特采申请
     *
     * @param id
     */
    void delSaleSpcn(String id);

    /**
     * 通过idList批量删除特采申请
     *
     * @param idList
     */
    void delBatchSaleSpcn(List<String> idList);

    /**
     * 特采申请发送操作
     *
     * @param head
     * @param attachments
     */
    void send(SaleSpcn head, List<SaleAttachmentDTO> attachments, List<SaleSpcnOrderDetail> details);

    /**
     * 撤回
     *
     * @param id
     * @return
     */
    Result<?> backout(String id);
    
    /**
     * 销售特采申请单撤销
     * @param id
     * @return
     */
    Result<?> cancellation(String id);
    
    /**
     * 通过id查询销售特采申请单详情
     * @param id
     * @return
     */
    JSONObject getSaleSpcnDataById(String id);
}
