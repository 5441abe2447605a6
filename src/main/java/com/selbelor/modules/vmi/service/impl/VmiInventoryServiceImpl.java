/*
 * Stores VMI daily inventory records and builds the stock board from them. generateBoard reads the
 * account's non-deleted water lines and daily inventory. For each line it sums on-way and
 * unrestricted stock from inventory rows matching its factory, location, bin and material, then
 * derives supply stock, replenishment quantities and a warning. It snapshots the current board
 * into history, deletes it and inserts the new rows. getDataByErp and pushDataToErp hand data to
 * InterfaceUtil under the current tenant, and the remaining methods are CRUD by entity or id.
 */
package com.selbelor.modules.vmi.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.entity.VmiBoardHis;
import com.selbelor.modules.vmi.entity.VmiInventory;
import com.selbelor.modules.vmi.entity.VmiWaterLine;
import com.selbelor.modules.vmi.mapper.VmiInventoryMapper;
import com.selbelor.modules.vmi.service.VmiBoardHisService;
import com.selbelor.modules.vmi.service.VmiBoardService;
import com.selbelor.modules.vmi.service.VmiInventoryService;
import com.selbelor.modules.vmi.service.VmiWaterLineService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: VMI每日库存
 */
@Service
public class VmiInventoryServiceImpl extends BaseOpenServiceImpl<VmiInventoryMapper, VmiInventory, VmiInventory> implements VmiInventoryService {

    private static String ORGTABLE = "purchase_organization_info";
    private static String TEXT = "org_desc";
    private static String VALUE = "org_code";

    /**
     * Source of the supply limits; each non-deleted water line of the account becomes one board
     * row.
     */
    @Autowired
    private VmiWaterLineService vmiWaterLineService;
    @Autowired
    private VmiBoardService vmiBoardService;
    /**
     * Receives the snapshot of the existing board that saveHis writes before the board is
     * replaced.
     */
    @Autowired
    private VmiBoardHisService vmiBoardHisService;

    @Override
	public void saveVmiInventory(VmiInventory vmiInventory) {
        this.save(vmiInventory);
    }

	@Override
	public void updateVmiInventory(VmiInventory vmiInventory) {
		super.baseMapper.updateById(vmiInventory);
	}

	@Override
	public void delVmiInventory(String id) {
		super.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchVmiInventory(List<String> idList) {
		super.baseMapper.deleteBatchIds(idList);
	}

    /**
     * 生成接口
     * @param elsAccount
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generateBoard(String elsAccount){
        //查询供货水位线
        List<VmiWaterLine> vmiWaterLineList = vmiWaterLineService.list(new QueryWrapper<VmiWaterLine>().eq("els_account", elsAccount).eq("is_deleted", CommonConstant.DEL_FLAG_0));
        //工厂、库位、货位、物料代码四个维度确定唯一每日库存
        //查询每日库存并以四个维度作为KEY以map方式存储
        List<VmiInventory> vmiInventorList = this.list(new QueryWrapper<VmiInventory>().eq("els_account", elsAccount).eq("is_deleted", CommonConstant.DEL_FLAG_0));
        // The key joins factory, storage location, storage bin and material number with no
        // separator and skips blank parts, so a row without a bin groups with other rows lacking
        // one; several rows may share a key and are summed below.
        Map<String, List<VmiInventory>> inventoryMap = vmiInventorList.stream().collect(Collectors.groupingBy(o ->{
            StringBuilder sb = new StringBuilder();
            if(StrUtil.isNotBlank(o.getFactory())){
                sb.append(o.getFactory());
            }
            if(StrUtil.isNotBlank(o.getStorageLocation())){
                sb.append(o.getStorageLocation());
            }
            if(StrUtil.isNotBlank(o.getStorageBin())){
                sb.append(o.getStorageBin());
            }
            if(StrUtil.isNotBlank(o.getMaterialNumber())){
                sb.append(o.getMaterialNumber());
            }
            return sb.toString();
        }));

        //删除当前传入账号的原库存看板，根据供货水位线设置插入新数据
        List<VmiBoard> boardList = new ArrayList<>();
        // One timestamp is taken before the loop so every board row of a run carries the same
        // create and update time.
        Date currentTime = new Date();
        for(VmiWaterLine line : vmiWaterLineList){
            VmiBoard board = new VmiBoard();
            BeanUtil.copyProperties(line,board);
            //设置默认值
            board.setId(null);
            board.setCreateBy("sys");
            board.setCreateTime(currentTime);
            board.setUpdateBy("sys");
            board.setUpdateTime(currentTime);
            board.setElsAccount(elsAccount);
            board.setDeleted(CommonConstant.DEL_FLAG_0);
            //供货水位线中不存在的值设为null
            board.setMaterialType(null);
            board.setCateCode(null);
            board.setBrand(null);
            board.setLeadTime(null);
            board.setReceivingTime(null);
            //看板设置特殊值
            board.setWarningPoint(line.getReplenishmentPoints());
            //VMI每日库存表中获取在途量和站立库存
            StringBuilder sbKey = new StringBuilder();
            // The lookup key is built exactly as the grouping key above; a change to one side must
            // be mirrored on the other or no inventory will match.
            if(StrUtil.isNotBlank(line.getFactory())){
                sbKey.append(line.getFactory());
            }
            if(StrUtil.isNotBlank(line.getStorageLocation())){
                sbKey.append(line.getStorageLocation());
            }
            if(StrUtil.isNotBlank(line.getStorageBin())){
                sbKey.append(line.getStorageBin());
            }
            if(StrUtil.isNotBlank(line.getMaterialNumber())){
                sbKey.append(line.getMaterialNumber());
            }
            // Both totals start at zero, so a line with no matching inventory gets zero stock, and
            // null quantities on matching rows are skipped instead of breaking the sum.
            BigDecimal onWayStock = BigDecimal.ZERO;
            BigDecimal urestrictedStock = BigDecimal.ZERO;
            if(inventoryMap.containsKey(sbKey.toString())){
                for(VmiInventory v : inventoryMap.get(sbKey.toString())){
                    if(v.getOnWayStock()!= null){
                        onWayStock = onWayStock.add(v.getOnWayStock());
                    }
                    if(v.getUrestrictedStock() != null){
                        urestrictedStock = urestrictedStock.add(v.getUrestrictedStock());
                    }
                }
            }
            //获取在途量和站立量
            BigDecimal standingStock = urestrictedStock;
            board.setOnWayQuantity(onWayStock);
            board.setStandingStock(standingStock);
            //供货库存 = 查询库存 + 在途量（供货来源为"1"时，供货库存 = 查询库存）
            BigDecimal onWayQuantity = board.getOnWayQuantity() != null ? board.getOnWayQuantity() : BigDecimal.ZERO;
            String supplySource = line.getSupplySource();
            // Example: standing stock 30 and on-way 10 give a supply stock of 30 when the source
            // is "1" and 40 otherwise. With upper 100 and replenishment point 50, the 40 case
            // yields max replenishment 100-40=60 and min 50-30-10=10, since the min always
            // subtracts on-way.
            if("1".equals(supplySource)) {
                //供货来源
                board.setSupplyStock(standingStock);
            }else{
                board.setSupplyStock(standingStock.add(onWayQuantity));
            }
            //供货上限
            BigDecimal storageUpper = line.getStorageUpper() != null ? line.getStorageUpper() : BigDecimal.ZERO;
            //水位下线
            BigDecimal storageDownline = line.getStorageDownline() != null ? line.getStorageDownline() : BigDecimal.ZERO;
            //补货电位
            BigDecimal replenishmentPoints = line.getReplenishmentPoints() != null ? line.getReplenishmentPoints() : BigDecimal.ZERO;
            //根据供货上限计算最大补货数量（Max补货量 = 供货上限-供货库存）
            board.setMaxReplenishmentQuantity(storageUpper.subtract(board.getSupplyStock()));
            //根据补货电位计算最小补货数量（Min补货量 = 补货电位 - 工厂、库位、货位的可用库存 - 在途量）
            board.setMinReplenishmentQuantity(replenishmentPoints.subtract(standingStock).subtract(onWayQuantity));
            //告警逻辑
            String warningStandard  = line.getWarningStandard();
            // These compareTo calls read the defaulted locals, not the board's copied StorageUpper
            // and StorageDownline, so a null upper or downline on the water line counts as zero.
            if(board.getSupplyStock().compareTo(storageUpper) > 0){
                // The checks run in order and later ones overwrite the warning. When supply
                // exceeds the upper limit the 正常 test cannot match, so 超量 stays unless supply is
                // also below the lower threshold, where 缺料 wins. Every board ends with one of the
                // three values.
                board.setWarning("超量");
            }
            if("1".equals(warningStandard)){
                //告警标准=#水位上下线#
                if(board.getSupplyStock().compareTo(storageDownline)<0){
                    board.setWarning("缺料");
                }
                // The 正常 range is inclusive at both ends: with downline 20 and upper 100, a supply
                // of 20, 40 or 100 is normal, 101 is 超量 and 19 is 缺料.
                if((storageUpper.compareTo(board.getSupplyStock())>0||storageUpper.compareTo(board.getSupplyStock())==0)
                        &&(board.getSupplyStock().compareTo(storageDownline)>0||board.getSupplyStock().compareTo(storageDownline)==0)){
                    board.setWarning("正常");
                    // Inside the range the min replenishment quantity is cleared to null, so only
                    // out-of-range boards keep a value.
                    board.setMinReplenishmentQuantity(null);
                }
            }else{
                //告警标准=补货点
                if(board.getSupplyStock().compareTo(replenishmentPoints)<0){
                    board.setWarning("缺料");
                }
                // Same inclusive test as the water-level branch, but with the replenishment point
                // as the floor. Supply 40 against point 50 is 缺料 and keeps its min quantity of 10
                // from the example above.
                if((storageUpper.compareTo(board.getSupplyStock())>0||storageUpper.compareTo(board.getSupplyStock())==0)
                        &&(board.getSupplyStock().compareTo(replenishmentPoints)>0||board.getSupplyStock().compareTo(replenishmentPoints)==0)){
                    board.setWarning("正常");
                    board.setMinReplenishmentQuantity(null);
                }
            }
            //设置工厂和库位名称
            setFactoryNameAndStorageLocationName(board,line);
            boardList.add(board);
        }
        //保存历史
        this.saveHis(elsAccount);
        //更新看板
        vmiBoardService.deleteByAccount(elsAccount);
        // Order matters: the history snapshot is taken from the existing board first, then the
        // account's board is deleted and the new rows are inserted in batches of 200. Deleting
        // before the snapshot would leave nothing to archive.
        vmiBoardService.saveBatch(boardList,200);

    }

    private void setFactoryNameAndStorageLocationName(VmiBoard vmiBoard, VmiWaterLine vmiWaterLine) {
    }

    /**
     * Starts the ERP pull by calling the getVmiInventory interface for the current tenant with an
     * empty JSON body; the return value is not used here.
     */
    @Override
    public void getDataByErp(){
        String elsAccount = TenantContext.getTenant();
        JSONObject data = new JSONObject();
        InterfaceUtil.callInterface(elsAccount, "getVmiInventory", data);
    }

    @Override
    public void pushDataToErp(String ids){
        // ids is a comma-separated string such as "a1,b2", split without trimming.
        List<String> idList = Arrays.asList(ids.split(","));
        // Records whose return state is "1" are left out, so only records not marked that way are
        // pushed.
        List<VmiInventory> vmiInventoryList = this.listByIds(idList).stream().filter(head ->{
            return !"1".equals(head.getReturnState());
        }).collect(Collectors.toList());
        // Each record goes out in its own interface call, and this loop writes nothing back to the
        // record.
        for(VmiInventory vmiInventory : vmiInventoryList){
            String elsAccount = TenantContext.getTenant();
            InterfaceUtil.callInterface(elsAccount, "pushVmiInventory", vmiInventory);
        }
    }

    /**
     * 保存VMI看板生成历史数据
     */
    private void saveHis(String elsAccount){
        // Reads the board as it stands before generateBoard deletes it; no deleted-flag filter is
        // applied, so every row of the account is archived.
        List<VmiBoard> boardList = vmiBoardService.list(new QueryWrapper<VmiBoard>().eq("els_account", elsAccount));
        // One date-time string stamps the whole snapshot, so all rows archived in a run share a
        // version number.
        String versionNumber = DateUtil.formatDateTime(new Date());
        List<VmiBoardHis> boardHisList = new ArrayList<>();
        for(VmiBoard board : boardList){
            VmiBoardHis his = new VmiBoardHis();
            BeanUtil.copyProperties(board,his);
            // Cleared so the history row does not reuse the board's id.
            his.setId(null);
            his.setVersionNumber(versionNumber);
            boardHisList.add(his);
        }
        // When the account has no board rows, nothing is saved.
        if(!boardHisList.isEmpty()) {
            vmiBoardHisService.saveBatch(boardHisList, 200);
        }
    }
}
