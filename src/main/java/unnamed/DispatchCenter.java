/*
 * Keeps, per action-type key, a list of listeners and fans results out to them: dispatch calls
 * onSuccess and dispatchSecondary calls onError on each listener under the key. register,
 * unregister and unregisterAll lock the shared HashMap; the two dispatch methods read it without
 * locking and copy the list into the shared tmpArray before looping. clear sets the map to null,
 * after which only unregister and unregisterAll check for that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DispatchCenter implements Dispatcher {
   /**
    * Reusable buffer for toArray: it starts with 10 slots and is replaced by a new, larger array
    * when a list has more entries than it holds.
    */
   DispatchListener[] tmpArray;
   /**
    * Maps each action-type key to an ArrayList of DispatchListener, using raw types, so the casts
    * below are unchecked.
    */
   Map listeners;

   public DispatchCenter() {
      this.tmpArray = new DispatchListener[10];
      this.listeners = new HashMap();
   }

   @Override
   public final void clear() {
      if(this.listeners != null) {
         this.listeners.clear();
         this.listeners = null;
      }

   }

   @Override
   public final void unregisterAll(Object actionType) {
      Map map = this.listeners;
      if(map != null) {
         // Drops the key's whole list under the map's lock; an absent key is a no-op.
         synchronized(map) {
            if(map.containsKey(actionType)) {
               map.remove(actionType);
            }

         }
      }
   }

   @Override
   public final void dispatch(Object actionType, int status, int reqId, int action, Object result) {
      Map map = this.listeners;
      if(map.containsKey(actionType)) {
         List list = (List)map.get(actionType);
         // Copying into an array lets a listener register or unregister during the loop without
         // disturbing this iteration.
         this.tmpArray = (DispatchListener[])list.toArray(this.tmpArray);
         int size = list.size();
         Logger2.debug("DispatchCenter", "dispatchers size " + size);

         // The loop stops at the list's size at copy time; when the buffer is larger, toArray
         // leaves null after the last entry. With 3 listeners and 10 slots, slots 0 to 2 are
         // called.
         for(int i = 0; i < size && i < this.tmpArray.length; ++i) {
            if(this.tmpArray[i] != null) {
               this.tmpArray[i].onSuccess(reqId, status, action, result);
            }
         }
      }

   }

   @Override
   public final void register(Object actionType, DispatchListener listener) {
      if(listener != null) {
         Map map = this.listeners;
         synchronized(map) {
            // A listener already in the list, by equals, is not added twice, so it is called once
            // per dispatch.
            if(map.containsKey(actionType)) {
               List list = (List)map.get(actionType);
               if(!list.contains(listener)) {
                  list.add(listener);
               }
            } else {
               ArrayList list = new ArrayList();
               list.add(listener);
               map.put(actionType, list);
            }

         }
      }
   }

   @Override
   public final void dispatchSecondary(Object actionType, int status, int reqId, int action, Object result) {
      Map map = this.listeners;
      if(map.containsKey(actionType)) {
         List list = (List)map.get(actionType);
         this.tmpArray = (DispatchListener[])list.toArray(this.tmpArray);
         int size = list.size();
         Logger2.debug("DispatchCenter", "dispatchers size " + size);

         for(int i = 0; i < size && i < this.tmpArray.length; ++i) {
            if(this.tmpArray[i] != null) {
               // Mirrors dispatch but calls onError, passing the arguments in the same positions.
               this.tmpArray[i].onError(reqId, status, action, result);
            }
         }
      }

   }

   @Override
   public final void unregister(Object actionType, DispatchListener listener) {
      Map map = this.listeners;
      if(map != null) {
         synchronized(map) {
            if(map.containsKey(actionType)) {
               List list = (List)map.get(actionType);
               // A missing key or listener is ignored; the key's list stays in the map even when
               // it becomes empty.
               if(list.contains(listener)) {
                  list.remove(listener);
               }
            }

         }
      }
   }
}
