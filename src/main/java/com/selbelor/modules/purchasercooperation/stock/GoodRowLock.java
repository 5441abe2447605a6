/*
 * Serializes work per inventory record id. Lock waits on this object's monitor while the id is in
 * the map and then adds it. UnLock removes the id and wakes all waiters. Callers exclude each
 * other only when they share one instance and pass equal ids.
 */
package com.selbelor.modules.purchasercooperation.stock;

import com.selbelor.modules.samplesend.entity.MerchandiseInventoryHead;

import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoodRowLock {

	private static final Logger log = LoggerFactory.getLogger(GoodRowLock.class);
	private ConcurrentHashMap map = new ConcurrentHashMap();

	public  synchronized void lock(MerchandiseInventoryHead merchandiseInventoryHead) throws Exception	{
		String id = merchandiseInventoryHead.getId();
		// This is a loop rather than an if because notifyAll also wakes threads waiting on other
		// ids, so each thread must re-check its own id.
		while( map.containsKey(id) ){
			wait();
		}
		map.put(id, id);
		log.info("线程 " + Thread.currentThread().getName() + "拿到锁,锁定商品编码:" + id);
	}

	public synchronized void unLock(MerchandiseInventoryHead merchandiseInventoryHead){
		String id = merchandiseInventoryHead.getId();
		while( map.containsKey(id)){
			map.remove(id);
			log.info("线程 " + Thread.currentThread().getName() + "拿到锁,锁定商品编码:" + id);
			// This uses notifyAll because a single notify might wake a thread that is waiting on a
			// different id.
			notifyAll();
		}
	}
}
