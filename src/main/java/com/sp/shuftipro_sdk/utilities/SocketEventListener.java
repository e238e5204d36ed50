/*
 * Socket.IO listener whose kind picks the handler for an event. Kinds 0 to 2 go to the
 * NsServiceSocketConnectionHandler connect, disconnect and error handlers. Kinds 3 to 7 go to the
 * SocketIOManager connect, reconnect, error, message and disconnect handlers.
 */
package com.sp.shuftipro_sdk.utilities;

import io.socket.emitter.Emitter;

public final class SocketEventListener implements Emitter.Listener {
   public final int kind;

   public SocketEventListener(int kind) {
     this.kind = kind;
   }

   @Override
   public final void call(Object[] args) {
     switch (kind) {
       case 0: NsServiceSocketConnectionHandler.onConnect(args); break;
       case 1: NsServiceSocketConnectionHandler.onDisconnect(args); break;
       case 2: NsServiceSocketConnectionHandler.onError(args); break;
       case 3: SocketIOManager.onConnect(args); break;
       case 4: SocketIOManager.onReconnect(args); break;
       case 5: SocketIOManager.onError(args); break;
       case 6: SocketIOManager.onMessage(args); break;
       case 7: SocketIOManager.onDisconnect(args); break;
       // Any kind outside 0 to 7 reaches onEvent, and the event args are passed through unchanged.
       default: SocketIOManager.onEvent(args); break;
     }
   }
}
