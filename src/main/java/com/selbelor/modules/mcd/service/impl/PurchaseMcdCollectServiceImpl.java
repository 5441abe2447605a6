/*
 * Manages a paired document: a PurchaseMcdCollect header on the buyer account and a SaleMcdCollect
 * copy on the supplier account, linked both ways through relationid. saveMain creates the purchase
 * header with a generated number, a new id and a new relationid. publish later inserts the sale
 * copy under that relationid, so saveMain must run first. publish, confirm, refused and invalid
 * all go through updateStatus, which writes the new status code to both rows; the first three also
 * send a message to the supplier account.
 */
package com.selbelor.modules.mcd.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mcd.entity.PurchaseMcdCollect;
import com.selbelor.modules.mcd.entity.SaleMcdCollect;
import com.selbelor.modules.mcd.mapper.PurchaseMcdCollectMapper;
import com.selbelor.modules.mcd.mapper.PurchaseMcdDetailMapper;
import com.selbelor.modules.mcd.mapper.SaleMcdCollectMapper;
import com.selbelor.modules.mcd.service.PurchaseMcdCollectService;
import com.selbelor.modules.mcd.service.SaleMcdCollectService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PurchaseMcdCollectServiceImpl extends BaseServiceImpl<PurchaseMcdCollectMapper, PurchaseMcdCollect> implements PurchaseMcdCollectService {

    @Resource
    private PurchaseMcdDetailMapper purchaseMcdDetailMapper;


    @Resource
    private SaleMcdCollectMapper saleMcdCollectMapper;

    @Resource
    private InvokeBaseRpcService baseRpcService;

    /**
     * Removes and reads sale copies through the service layer, while inserts and status updates on
     * the sale table go through saleMcdCollectMapper directly.
     */
    @Autowired
    private SaleMcdCollectService saleMcdCollectService;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public Boolean saveMain(PurchaseMcdCollect purchaseMcdCollect) {
        // Inherited defaults are filled first, then the whole header is passed to the numbering
        // call for the mcdcollectNumber rule.
        super.setHeadDefaultValue(purchaseMcdCollect);
        //自定义单据规则
        String collectNumber = baseRpcService.getNextCode("mcdcollectNumber", purchaseMcdCollect);
        purchaseMcdCollect.setSupplierCode(purchaseMcdCollect.getSupplierCode());
        purchaseMcdCollect.setToElsAccount(purchaseMcdCollect.getToElsAccount());
        purchaseMcdCollect.setSupplierName(purchaseMcdCollect.getSupplierName());
        // The id and relationid are two separately generated ids; relationid is set aside now as
        // the id the sale copy takes when published.
        purchaseMcdCollect.setId(IdWorker.getIdStr());
        purchaseMcdCollect.setRelationid(IdWorker.getIdStr());
        purchaseMcdCollect.setCollectNumber(collectNumber);
        // 0 is the starting status; updateStatus later sets 1 on publish, 3 on confirm, 4 on
        // refusal and 9 on invalid.
        purchaseMcdCollect.setCollectStatus("0");
        purchaseMcdCollect.setBusAccount(TenantContext.getTenant());
        if (StrUtil.isBlank(purchaseMcdCollect.getAplStatus())) {
        }

        this.baseMapper.insert(purchaseMcdCollect);
        return true;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // The purchase row is read first to find its sale copy. An unknown id gives null, so the
        // next line throws and the transaction rolls back.
        PurchaseMcdCollect purchaseMcdCollect = this.getById(id);
        saleMcdCollectService.removeById(purchaseMcdCollect.getRelationid());

        // Details are deleted before the header, all inside one transaction.
        purchaseMcdDetailMapper.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Unlike delMain, this loop removes details and headers only and leaves the linked sale
        // copies in place.
        for (Serializable id : idList) {
            purchaseMcdDetailMapper.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseMcdCollect purchaseMcdCollect) {
        //生成供应商对应表单
        SaleMcdCollect saleRohsCollect = new SaleMcdCollect();
        // After all matching properties are copied, the next four lines swap the identity fields.
        // The sale copy's id becomes the purchase relationid, its relationid becomes the purchase
        // id, and the two accounts trade places.
        BeanUtils.copyProperties(purchaseMcdCollect, saleRohsCollect);

        saleRohsCollect.setId(purchaseMcdCollect.getRelationid());
        saleRohsCollect.setRelationid(purchaseMcdCollect.getId());
        saleRohsCollect.setElsAccount(purchaseMcdCollect.getToElsAccount());
        saleRohsCollect.setToElsAccount(purchaseMcdCollect.getElsAccount());
        saleRohsCollect.setPublishTime(new Date());
        // The sale row is inserted under the id set aside by saveMain.
        saleMcdCollectMapper.insert(saleRohsCollect);

        //更新采购表单状态
        updateStatus(purchaseMcdCollect, "1");

        //发送消息
        super.sendMessage(purchaseMcdCollect.getElsAccount(), "mcdcollect",
                "publish", purchaseMcdCollect.getId(), "mcdCollectBusDataServiceImpl",
                Arrays.asList(purchaseMcdCollect.getToElsAccount()));


    }


    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void confirm(PurchaseMcdCollect purchaseMcdCollect) {
        // Status 3 stamps the confirm time on both rows before the supplier is notified.
        updateStatus(purchaseMcdCollect, "3");
        super.sendMessage(purchaseMcdCollect.getElsAccount(), "mcdcollect",
                "confirmPurchase", purchaseMcdCollect.getId(), "mcdCollectBusDataServiceImpl",
                Arrays.asList(purchaseMcdCollect.getToElsAccount()));
    }


    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void refused(PurchaseMcdCollect purchaseMcdCollect) {
        // Status 4 stamps the refusal time on both rows before the supplier is notified.
        updateStatus(purchaseMcdCollect, "4");
        super.sendMessage(purchaseMcdCollect.getElsAccount(), "mcdcollect", "purchaseReject",
                purchaseMcdCollect.getId(), "mcdCollectBusDataServiceImpl",
                Arrays.asList(purchaseMcdCollect.getToElsAccount()));
    }

    /**
     * 无效
     *
     * @param purchaseMcdCollect
     */
    @Override
    public void invalid(PurchaseMcdCollect purchaseMcdCollect) {

        // Status 9 stamps no time and sends no message, and this method declares no @Transactional
        // of its own.
        updateStatus(purchaseMcdCollect, "9");
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseMcdCollect purchaseMcdCollect = this.getById(id);

        Result<?> result = Result.ok(purchaseMcdCollect);
        // ObjectUtil.isEmpty is true for a null header, which is what getById returns when no
        // purchase row has this id.
        if (ObjectUtil.isEmpty(purchaseMcdCollect)) {
            SaleMcdCollect saleMcdCollect = saleMcdCollectService.getById(id);
            result = Result.ok(saleMcdCollect);
        }

        // The dictionary translation service is fetched from the Spring context on each call, and
        // the purchase header is passed to parseJson with a fresh DictTranslateAspectParam.
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseMcdCollect, new DictTranslateAspectParam());

        return jsonObject;
    }


    /**
     * 修改采购表单状态 ,并更新供应表单状态
     *
     * @param purchaseMcdCollect
     * @param collectState
     */
    private void updateStatus(PurchaseMcdCollect purchaseMcdCollect, String collectState) {
        // Time stamps depend on the code: 1 sets publishTime, 3 sets publishconfirmTime and 4 sets
        // refuesdTime. Any other code, such as 9, only changes the status.
        purchaseMcdCollect.setCollectStatus(collectState);

        if ("1".equals(collectState)) {
            purchaseMcdCollect.setPublishTime(new Date());
        }
        if ("3".equals(collectState)) {
            purchaseMcdCollect.setPublishconfirmTime(new Date());
        }
        if (collectState.equals("4")) {
            purchaseMcdCollect.setRefuesdTime(new Date());
        }

        // updateById saves the header object as it stands, so fields the caller changed on it are
        // written along with the status.
        this.baseMapper.updateById(purchaseMcdCollect);

        //同时更新销售表单
        SaleMcdCollect saleMcdCollect = new SaleMcdCollect();
        saleMcdCollect.setId(purchaseMcdCollect.getRelationid());
        saleMcdCollect.setCollectStatus(collectState);
        saleMcdCollect.setRemark(purchaseMcdCollect.getRemark());
        if (collectState.equals("1")) {
            saleMcdCollect.setPublishTime(new Date());
        }
        if (collectState.equals("3")) {
            saleMcdCollect.setPublishconfirmTime(new Date());
        }
        if (collectState.equals("4")) {
            saleMcdCollect.setRefuesdTime(new Date());
        }

        saleMcdCollectMapper.updateById(saleMcdCollect);


    }
}
