/*
 * Stores qualification form records through the base mapper and sends to-do notifications for
 * their approval flow to the OA interface. Both push methods first find the form whose bill number
 * equals the audit input's business id. They then build a JSON body from the audit data, the audit
 * output's process root id and the form's fbk8 value. The body is posted through
 * CallInterfaceService under a named interface code, and both request and response are logged.
 * getDateA formats the timestamps sent with a new to-do.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.supplier.entity.SupplierQualificationFrom;
import com.selbelor.modules.supplier.mapper.SupplierQualificationFromMapper;
import com.selbelor.modules.supplier.service.SupplierQualificationFromService;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierQualificationFromServiceImpl extends BaseServiceImpl<SupplierQualificationFromMapper, SupplierQualificationFrom> implements SupplierQualificationFromService {
    private static final Logger log = LoggerFactory.getLogger(SupplierQualificationFromServiceImpl.class);

    /**
     * The first argument passed to callInterfacePost, "pushAgencyToOA" or "pushAgencyDeleteToOA",
     * names the interface that receives the body.
     */
    @Autowired
    private CallInterfaceService callInterfaceService;

    /**
     * @Description: 新增
     * @Param: [supplierQualificationFrom]
     * @return: void
     */
    @Override
    public void saveSupplierQualificationFrom(SupplierQualificationFrom supplierQualificationFrom){
        baseMapper.insert(supplierQualificationFrom);
    }

    /**
     * @Description: 修改
     * @Param: [supplierQualificationFrom]
     * @return: void
     */
    @Override
    public void updateSupplierQualificationFrom(SupplierQualificationFrom supplierQualificationFrom){
        baseMapper.updateById(supplierQualificationFrom);
    }

    /**
     * @Description: 根据主键删除
     * @Param: [id]
     * @return: void
     */
    @Override
    public void delSupplierQualificationFrom(String id){
        baseMapper.deleteById(id);
    }

    /**
     * @Description: 根据主键批量删除
     * @Param: [idList]
     * @return: void
     */
    @Override
    public void delBatchSupplierQualificationFrom(List<String> idList){
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public Result<?> pushAgencyToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // The bill number must identify exactly one form. selectOne throws when several rows
        // match, and the fbk8 reads below need a non-null result.
        SupplierQualificationFrom supplierQualificationFrom = baseMapper.selectOne(new LambdaQueryWrapper<SupplierQualificationFrom>()
                .eq(SupplierQualificationFrom::getBillNo, auditInputParamDTO.getBusinessId()));
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");//来源系统编号 (由oa提供)
        // The delete call below sends the same process root id as flowid, so the create and delete
        // calls for one process refer to the same to-do entry.
        body.put("flowid", auditOutputParamDTO.getProcessRootId());//系统待办id SRM本地待办来源表ID
        body.put("requestname", auditInputParamDTO.getAuditSubject());//标题
        body.put("workflowname", auditInputParamDTO.getProcessName());//流程名称
        // The fbk8 value is used three ways: as the workcode query parameter of the link, as
        // creator and as receiver. The same person is therefore both creator and handler of the
        // to-do.
        String workcode = supplierQualificationFrom.getFbk8();//工号
        String pcurl = "http://srm.example/els/account/agencyLogin?workcode=" + workcode;
        body.put("pcurl", pcurl);//pc端url
        body.put("appurl", pcurl);//app端url
        body.put("isremark", "0");//是否流程干预 0 表示待办 1表示干预，需要压缩
        body.put("viewtype", "0");//0 待办 新增和修改 2 已办 只查看 3 申请
        body.put("creator", supplierQualificationFrom.getFbk8());//创建人工号
        body.put("nodename", "测试节点001");//当前节点 给用户显示在待办中心
        // createdatetime and receivedatetime each take their own new Date(). They can differ by
        // one second if the clock passes a second boundary between the two calls.
        body.put("createdatetime", getDateA(new Date()));//待办时间
        body.put("receiver", supplierQualificationFrom.getFbk8());//待办处理人 工号
        body.put("receivedatetime", getDateA(new Date()));//待办时间
        log.info("SupplierQualificationFromServiceImpl.pushAgencyToOA请求参数：" + body.toString());
        // The response is returned as it is, with no success check here, so callers must inspect
        // the Result themselves.
        Result<?> response = callInterfaceService.callInterfacePost("pushAgencyToOA", body);
        log.info("SupplierQualificationFromServiceImpl.pushAgencyToOA响应结果：" + response.toString());
        return response;
    }

    @Override
    public Result<?> pushAgencyDeleteToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        // This uses the same single-form lookup as the push. Only syscode, flowid and userid are
        // sent, and userid carries the fbk8 work code that was used as receiver when the to-do was
        // created.
        SupplierQualificationFrom supplierQualificationFrom = baseMapper.selectOne(new LambdaQueryWrapper<SupplierQualificationFrom>()
                .eq(SupplierQualificationFrom::getBillNo, auditInputParamDTO.getBusinessId()));
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");
        body.put("flowid", auditOutputParamDTO.getProcessRootId());
        body.put("userid", supplierQualificationFrom.getFbk8());//创建人工号
        log.info("SupplierQualificationFromServiceImpl.pushAgencyDeleteToOA请求参数：" + body.toString());
        Result<?> response = callInterfaceService.callInterfacePost("pushAgencyDeleteToOA", body);
        log.info("SupplierQualificationFromServiceImpl.pushAgencyDeleteToOA响应结果：" + response.toString());
        return response;
    }

    /**
     * A null date throws ELSBootException. Otherwise the date is formatted in the JVM's default
     * time zone as yyyy-MM-dd HH:mm:ss, so a time of 2:05:09 pm ends in 14:05:09. A new
     * SimpleDateFormat is created on each call, so no instance of that non-thread-safe class is
     * shared.
     */
    public static String getDateA(Date date) {
        if (null == date) {
            throw new ELSBootException("时间不能为空！");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr = sdf.format(date);
        return dateNowStr;
    }
}
