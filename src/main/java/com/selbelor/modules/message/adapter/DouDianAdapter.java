/*
 * Abstract base extended by the order and product message adapters; it declares no members.
 */
package com.selbelor.modules.message.adapter;

import lombok.Data;

@Data
public abstract class DouDianAdapter implements IDouDianMessageAdapter {
}
