/*
 * Abstract base for platform message adapters implementing ITopManMessageAdapter.
 */
package com.selbelor.modules.topman.adapter.msg;

import com.selbelor.modules.touch.msg.ITopManMessageAdapter;

import lombok.Data;

@Data
public abstract class TopManMsgAdapter implements ITopManMessageAdapter {

}
