/*
 * A Runnable that deducts a requested quantity from a stored inventory record while it holds that
 * record's per-id lock from a shared GoodRowLock. Run takes the lock, then calls updateGoodsStock
 * to read the stored balance, compare it and write the reduced balance. It releases the lock in a
 * finally block. The passed record supplies the id and the quantity to deduct, and the mapper
 * supplies the stored balance.
 */
package com.selbelor.modules.purchasercooperation.stock;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryHead;
import com.selbelor.modules.samplesend.mapper.MerchandiseInventoryHeadMapper;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class GoodThread implements Runnable{

	private static final Logger log = LoggerFactory.getLogger(GoodThread.class);

	@Autowired
	private MerchandiseInventoryHeadMapper merchandiseInventoryHeadMapper;

	private GoodRowLock goodRowLock;
	private MerchandiseInventoryHead merchandiseInventoryHead;

	/**
	 * Threads must be given the same GoodRowLock instance; separate instances do not exclude each
	 * other.
	 */
	public GoodThread(GoodRowLock goodRowLock,MerchandiseInventoryHead merchandiseInventoryHead) {
		this.goodRowLock = goodRowLock;
		this.merchandiseInventoryHead = merchandiseInventoryHead;
	}

	@Override
	public void run() {
		try{
			log.info("线程 " + Thread.currentThread().getName());
			goodRowLock.lock(merchandiseInventoryHead);
			updateGoodsStock(merchandiseInventoryHead);
		}catch (Exception e){
			// Any failure is wrapped in the same retry message, whether it is an interrupted wait,
			// short stock or a failed update.
			throw new ELSBootException("库存检验失败，请重试",e);
		}finally {
			// The lock is released even when the update throws, so other threads waiting on the
			// same id can proceed.
			goodRowLock.unLock(merchandiseInventoryHead);
		}
	}

	//更新商品库存
	public void updateGoodsStock(MerchandiseInventoryHead merchandiseInventoryHead){
		String id = merchandiseInventoryHead.getId();
		// The record is read while the lock is held, so no other thread using the same lock can
		// change it between this check and the write.
		MerchandiseInventoryHead byId = merchandiseInventoryHeadMapper.selectById(id);
		if(byId==null){
			throw new ELSBootException("库存不足");
		}
		// A result of 0 or more means the stored quantity is at least the passed one; otherwise
		// stock is reported short.
		int compareResult = byId.getInventoryBalanceQuantity().compareTo(merchandiseInventoryHead.getInventoryBalanceQuantity());
		if(compareResult>=0) {
			//更新库存操作
			MerchandiseInventoryHead head = new MerchandiseInventoryHead();
			head.setId(merchandiseInventoryHead.getId());
			// New balance is the stored quantity minus the passed one, e.g. 10 and 3 give 7.
			head.setInventoryBalanceQuantity(byId.getInventoryBalanceQuantity().subtract(merchandiseInventoryHead.getInventoryBalanceQuantity()));
			head.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
			head.setUpdateTime(new Date());
			int update = merchandiseInventoryHeadMapper.updateById(head);
			// An update that changes 0 rows is reported as a failure that can be retried.
			if(update >0) {
			}else {
				throw new ELSBootException("库存检验失败，请重试");
			}
		}else {
			throw new ELSBootException("库存不足");
		}
	}

	/**
	 * Prints -2, showing that BigDecimal.subtract gives a negative result when the subtracted
	 * value is larger.
	 */
	public static void main(String[] args) {
		BigDecimal a = new BigDecimal(1);
		BigDecimal b = new BigDecimal(3);
		System.out.println(a.subtract(b));
	}
}
