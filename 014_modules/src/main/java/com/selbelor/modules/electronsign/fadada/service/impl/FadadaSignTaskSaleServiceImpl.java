/*
 * Keeps a sale-side electronic signing task header together with its signer (actor) rows and
 * attachment rows, and copies sale-side changes onto the linked purchase-side task. saveMain,
 * updateMain and the delete methods treat the header and its children as one unit. Children are
 * removed by head id and re-inserted through insertData, which stamps the head id and derives the
 * notify and actor fields. passBack and maintainSigner reload the sale header and find the
 * purchase header through the sale header's relationId. They then copy sale rows into purchase
 * rows and cross-link the two sides through relationId.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.enums.FadadaJudgeEnum;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealFieldTypeEnum;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignAttachmenPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignTaskSaleMapper;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaTaskActorPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorSaleService;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 电子合同
 */
@Service
public class FadadaSignTaskSaleServiceImpl extends BaseServiceImpl<FadadaSignTaskSaleMapper, FadadaSignTaskSale> implements FadadaSignTaskSaleService {

    /**
     * Sale-side child services; their deleteByMainId and saveBatch are how insertData, updateMain
     * and the delete methods replace a header's children.
     */
    @Resource
    private FadadaTaskActorSaleService fadadaTaskActorSaleService;
    @Resource
    private FadadaSignAttachmenSaleService fadadaSignAttachmenSaleService;
    /**
     * Used by passBack and maintainSigner to load the linked purchase task by the sale header's
     * relationId and to write its status flags.
     */
    @Autowired
    private FadadaSignTaskPurchaseMapper fadadaSignTaskPurchaseMapper;
    @Autowired
    private FadadaSignAttachmenPurchaseMapper fadadaSignAttachmenPurchaseMapper;
    @Autowired
    private FadadaSignAttachmenPurchaseService fadadaSignAttachmenPurchaseService;
    /**
     * Queried in maintainSigner to confirm that a seal has visa-free signing set and has not
     * expired.
     */
    @Autowired
    private SaleFadadaSealMapper saleFadadaSealMapper;
    @Resource
    private FadadaTaskActorPurchaseMapper fadadaTaskActorPurchaseMapper;
    /**
     * Bulk-inserts the purchase copies of the sale signers built in maintainSigner.
     */
    @Resource
    private FadadaTaskActorPurchaseService fadadaTaskActorPurchaseService;

    /**
     * SimpleDateFormat is not thread-safe and this field is shared by every call on the singleton
     * service, so maintainSigner uses its own local instance instead.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The header is saved before insertData so its id is available to copy into each child's
     * headId. No back-attachment list is passed, so only actors and normal attachments are
     * inserted.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSaleList, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList) {
        this.save(fadadaSignTaskSale);
        insertData(fadadaSignTaskSale, fadadaTaskActorSaleList, fadadaSignAttachmenSaleList, null);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSaleList, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList) {
        // updateById returns the number of rows changed. If it is 0, no row matched, and
        // Assert.isTrue throws IllegalArgumentException with the translated message; as a
        // RuntimeException this rolls back the transaction.
        int count = this.baseMapper.updateById(fadadaSignTaskSale);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        //1.先删除子表数据
        fadadaTaskActorSaleService.deleteByMainId(fadadaSignTaskSale.getId());
        // Together with the actor delete above, this clears every child of the header. Any actor
        // or attachment absent from the incoming lists is removed for good, and the
        // back-attachment list is inserted afresh.
        fadadaSignAttachmenSaleService.deleteByMainId(fadadaSignTaskSale.getId());
        //2.子表数据重新插入
        insertData(fadadaSignTaskSale, fadadaTaskActorSaleList, fadadaSignAttachmenSaleList, fadadaSignAttachmenSaleBackList);
    }

    /**
     * Shared insert step for saveMain, updateMain and maintainSigner. Each non-empty list is
     * stamped with the header id, passed through SysUtil.setSysParam with the header, and inserted
     * in batches of 2000. Null or empty lists are skipped, and back attachments differ only in
     * getting sendStatus "1".
     */
    private void insertData(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSaleList, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList) {
        if (!CollectionUtils.isEmpty(fadadaTaskActorSaleList)) {
            for (FadadaTaskActorSale entity : fadadaTaskActorSaleList) {
                entity.setHeadId(fadadaSignTaskSale.getId());
                SysUtil.setSysParam(entity, fadadaSignTaskSale);
                // Owning defaults to "sale" only when blank, so a value supplied by the caller is
                // kept.
                if (StrUtil.isBlank(entity.getOwning())) {
                    entity.setOwning("sale");
                }
                // Any notifyWay other than "mobile", null included, falls to email; e.g. notifyWay
                // "email" copies the email field into notifyAddress.
                if ("mobile".equals(entity.getNotifyWay())) {
                    entity.setNotifyAddress(entity.getMobile());
                } else {
                    entity.setNotifyAddress(entity.getEmail());
                }
                // Actor identity follows actorType: "corp" takes corpName and openCorpId. Any
                // other value, null included, is treated as a person and takes useName and
                // openUserId.
                if ("corp".equals(entity.getActorType())) {
                    entity.setActorName(entity.getCorpName());
                    entity.setActorOpenId(entity.getOpenCorpId());
                } else {
                    entity.setActorName(entity.getUseName());
                    entity.setActorOpenId(entity.getOpenUserId());
                }
            }
            // 2000 is the batch size, so a list of 4500 actors goes out as batches of 2000, 2000
            // and 500.
            fadadaTaskActorSaleService.saveBatch(fadadaTaskActorSaleList, 2000);
        }
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenSaleList)) {
            for (FadadaSignAttachmenSale entity : fadadaSignAttachmenSaleList) {
                //外键设置
                entity.setHeadId(fadadaSignTaskSale.getId());
                SysUtil.setSysParam(entity, fadadaSignTaskSale);
            }
            fadadaSignAttachmenSaleService.saveBatch(fadadaSignAttachmenSaleList, 2000);
        }
        if (!CollectionUtils.isEmpty(fadadaSignAttachmenSaleBackList)) {
            for (FadadaSignAttachmenSale entity : fadadaSignAttachmenSaleBackList) {
                //外键设置
                entity.setHeadId(fadadaSignTaskSale.getId());
                // Marks back attachments as sent; passBack sets the same flag when it forwards
                // them to the purchase side.
                entity.setSendStatus("1");
                SysUtil.setSysParam(entity, fadadaSignTaskSale);
            }
            fadadaSignAttachmenSaleService.saveBatch(fadadaSignAttachmenSaleBackList, 2000);
        }
    }

    /**
     * Children are deleted before the header inside one transaction, so a runtime failure rolls
     * back all three deletes.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        fadadaTaskActorSaleService.deleteByMainId(id);
        fadadaSignAttachmenSaleService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id goes through the same three deletes as deleteMain. The whole list shares one
        // transaction, so a runtime exception on any id also undoes the ids already processed; an
        // empty list does nothing.
        for (Serializable id : idList) {
            fadadaTaskActorSaleService.deleteByMainId(id.toString());
            fadadaSignAttachmenSaleService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * Forwards the sale side's returned attachments to the linked purchase task. Only the id of
     * the header passed in is used; the header is reloaded so the flags below land on the stored
     * row. If the sale header has no linked purchase task, nothing is written.
     */
    @Override
    public void passBack(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList) {
        fadadaSignTaskSale = this.getById(fadadaSignTaskSale.getId());
        FadadaSignTaskPurchase signTaskPurchase = fadadaSignTaskPurchaseMapper.selectById(fadadaSignTaskSale.getRelationId());
        if (signTaskPurchase != null) {
            // Both headers get the same flags, sendBack "0" and saleFileUploaded "1". The purchase
            // side also has its return reason emptied and its relationId pointed back at this sale
            // header.
            fadadaSignTaskSale.setSendBack("0");
            fadadaSignTaskSale.setSaleFileUploaded("1");
            signTaskPurchase.setSaleFileUploaded("1");
            signTaskPurchase.setSendBack("0");
            signTaskPurchase.setSendBackReson("");
            signTaskPurchase.setRelationId(fadadaSignTaskSale.getId());
            List<FadadaSignAttachmenPurchase> signAttachmenPurchases = new ArrayList<>();
            for (FadadaSignAttachmenSale entity : fadadaSignAttachmenSaleBackList) {
                // Each purchase attachment is a property copy of a sale attachment, moved under
                // the purchase header and account and marked as received and not deleted. Its
                // relationId holds the sale attachment id.
                FadadaSignAttachmenPurchase signAttachmenPurchase = SysUtil.copyProperties(entity, FadadaSignAttachmenPurchase.class);
                signAttachmenPurchase.setReceiveStatus("1");
                signAttachmenPurchase.setRelationId(entity.getId());
                signAttachmenPurchase.setHeadId(signTaskPurchase.getId());
                signAttachmenPurchase.setElsAccount(signTaskPurchase.getElsAccount());
                signAttachmenPurchase.setDeleted(CommonConstant.DEL_FLAG_0);
                signAttachmenPurchases.add(signAttachmenPurchase);
                entity.setSendStatus("1");
            }
            // Purchase copies are inserted, while the sale attachments go through
            // saveOrUpdateBatch so that their new sendStatus "1" is stored.
            fadadaSignAttachmenPurchaseService.saveBatch(signAttachmenPurchases);
            fadadaSignAttachmenSaleService.saveOrUpdateBatch(fadadaSignAttachmenSaleBackList);
            fadadaSignTaskPurchaseMapper.updateById(signTaskPurchase);
            this.updateById(fadadaSignTaskSale);
        }

    }

    /**
     * Replaces the sale header's signers and pushes a copy of each one to the linked purchase
     * task, marking both headers with saleSignerSubmintStatus "1". Every check runs inside the
     * loop before any database write, so a rejected signer leaves stored data unchanged. The
     * writes then run in order: purchase header, purchase signers, sale header, then the sale
     * signers are deleted and re-inserted through insertData.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void maintainSigner(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSales) {
        fadadaSignTaskSale = this.getById(fadadaSignTaskSale.getId());
        fadadaSignTaskSale.setSaleSignerSubmintStatus("1");
        FadadaSignTaskPurchase signTaskPurchase = fadadaSignTaskPurchaseMapper.selectById(fadadaSignTaskSale.getRelationId());
        signTaskPurchase.setSaleSignerSubmintStatus("1");
        // Tracks whether any signer uses a cross-page seal or a corporate seal, so the pairing
        // rule can be checked once after the loop.
        boolean corpSeal = false, corp_seal_cross_page = false;
        List<FadadaTaskActorPurchase> taskActorPurchaseList = new ArrayList<>();
        for (FadadaTaskActorSale entity : fadadaTaskActorSales) {
            if (FadadaSealFieldTypeEnum.corp_seal_cross_page.getValue().equals(entity.getFieldType())) {
                corp_seal_cross_page = true;
            }
            if (FadadaSealFieldTypeEnum.corp_seal.getValue().equals(entity.getFieldType())) {
                corpSeal = true;
            }

            //判断印章是否设置免签
            if (FadadaJudgeEnum.TRUE.getValue().equals(entity.getRequestVerifyFree())) {
                QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper<>();
                saleFadadaSealQueryWrapper.eq("els_account", fadadaSignTaskSale.getElsAccount());
                saleFadadaSealQueryWrapper.eq("visa_free", "1");
                saleFadadaSealQueryWrapper.eq("seal_id", entity.getSealId());
                if (saleFadadaSealMapper.selectCount(saleFadadaSealQueryWrapper) < 1) {
                    throw new ELSBootException("机构【" + entity.getCorpName() + "】的印章【" + entity.getSealName() + "】未设置免签");
                }
                // request_verify_free,判断免签是否到期
                List<SaleFadadaSeal> saleFadadaSeals = saleFadadaSealMapper.selectList(saleFadadaSealQueryWrapper);
                // Formatting today as yyyy-MM-dd and parsing it back gives today at midnight. A
                // seal expiring at any time today therefore still passes, while one that expired
                // yesterday is earlier than that midnight and is rejected; if parsing fails, the
                // current instant is used instead.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String today = simpleDateFormat.format(new Date());
                Date date = null;
                try {
                    date = simpleDateFormat.parse(today);
                } catch (Exception e) {
                    date = new Date();
                }
                for (SaleFadadaSeal seal : saleFadadaSeals) {
                    if (seal.getExpiresTime().compareTo(date) < 0) {
                        throw new ELSBootException("机构【" + entity.getCorpName() + "】的印章【" + entity.getSealName() + "】免签已到期");
                    }
                }
            }


            if ("mobile".equals(entity.getNotifyWay())) {
                entity.setNotifyAddress(entity.getMobile());
            } else {
                entity.setNotifyAddress(entity.getEmail());
            }
            entity.setOwning("sale");
            // The purchase copy is taken here, so it carries the notifyAddress and owning just
            // set. Its actorName and actorOpenId stay as passed in, because insertData derives
            // those for the sale row only later.
            FadadaTaskActorPurchase taskActorPurchase = SysUtil.copyProperties(entity, FadadaTaskActorPurchase.class);
            taskActorPurchase.setHeadId(signTaskPurchase.getId());
            // The sale signer keeps its id or gets a new one, while the purchase copy always gets
            // a fresh id. Each side then stores the other's id in relationId, so the pair stays
            // linked when insertData re-inserts the sale row with these ids.
            if(StrUtil.isBlank(entity.getId())){
                entity.setId(IdWorker.getIdStr());
            }
            taskActorPurchase.setRelationId(entity.getId());
            taskActorPurchase.setId(IdWorker.getIdStr());
            entity.setRelationId(taskActorPurchase.getId());
            taskActorPurchaseList.add(taskActorPurchase);
        }
        // A cross-page seal is allowed only when at least one signer in the same list has a
        // corporate seal; e.g. a list whose only signer uses corp_seal_cross_page is rejected.
        if (corp_seal_cross_page) {
            if (!corpSeal) {
                throw new ELSBootException("签署存在骑缝章则必须同时存在企业公章");
            }
        }

        fadadaSignTaskPurchaseMapper.updateById(signTaskPurchase);
        fadadaTaskActorPurchaseService.saveBatch(taskActorPurchaseList);

        // Deleting and re-inserting the sale signers replaces the whole list. insertData also
        // fills in actorName and actorOpenId on these same objects.
        this.updateById(fadadaSignTaskSale);
        fadadaTaskActorSaleService.deleteByMainId(fadadaSignTaskSale.getId());
        insertData(fadadaSignTaskSale, fadadaTaskActorSales, null, null);
    }

}
