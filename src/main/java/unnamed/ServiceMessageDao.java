/*
 * Stores and reads service messages through the provider at MocamProvider.SERVICE_MESSAGE_URI.
 * Rows are keyed by _id and grouped by SERVICEID. Lookups by type and title, by id, or latest for
 * a service each return one ServiceMessage or null and close their cursor; listByServiceId returns
 * a full list newest first, and queryByServiceId hands its open cursor to the caller. Methods
 * taking a long service id format it as text before binding, while those taking a String bind it
 * directly.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.cmcc.wallet.mocam.database.MocamProvider;

import java.util.ArrayList;
import java.util.List;

public class ServiceMessageDao {
   private static final String TAG;

   static {
      TAG = ServiceMessageDao.class.getSimpleName();
   }

   /**
    * Only the argument's type and title are read; returns the first stored row matching both, or
    * null.
    */
   public static ServiceMessage findByTypeAndTitle(Context context, ServiceMessage message) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      String[] args = new String[]{String.valueOf(message.getType()), message.getTitle()};
      Cursor cursor = resolver.query(uri, (String[])null, "TYPE=? and MESSAGETITLE=?", args, (String)null);
      ServiceMessage result;
      if(cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
         result = ServiceMessage.fromCursor(cursor);
         cursor.close();
      } else {
         result = null;
         if(cursor != null) {
            cursor.close();
         }
      }

      return result;
   }

   /**
    * Delegates to ServiceMessage.fromCursor, which reads the cursor's current row.
    */
   public static ServiceMessage fromCursor(Cursor cursor) {
      return ServiceMessage.fromCursor(cursor);
   }

   public static Cursor queryByServiceId(Context context, long serviceId) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      // The long is widened to double and formatted with no decimals, so 1024 becomes "1024".
      String serviceIdText = String.format("%.0f", new Object[]{Double.valueOf((double)serviceId)});
      String[] args = new String[]{serviceIdText};
      // Sorted newest PUBLISHEDTIME first; the caller owns the cursor and must close it.
      return resolver.query(uri, (String[])null, "SERVICEID=? ", args, "PUBLISHEDTIME DESC");
   }

   public static void deleteAll(Context context) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      resolver.delete(uri, (String)null, (String[])null);
   }

   /**
    * Deletes by _id; an unknown id removes nothing.
    */
   public static void deleteById(Context context, String id) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      String[] args = new String[]{id};
      resolver.delete(uri, "_id=?", args);
   }

   /**
    * A null or empty list is skipped; otherwise all messages go in one bulkInsert in list order.
    */
   public static void insertAll(Context context, List<ServiceMessage> messages) {
      if(messages != null) {
         int size = messages.size();
         if(size > 0) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues[] valuesArray = new ContentValues[size];

            for(int i = 0; i < size; ++i) {
               ServiceMessage message = messages.get(i);
               ContentValues values = new ContentValues();
               Integer type = Integer.valueOf(message.getType());
               values.put("TYPE", type);
               values.put("MESSAGETITLE", message.getTitle());
               values.put("MESSAGESUMMARY", message.getSummary());
               values.put("MESSAGEPICTUREURL", message.getPictureUrl());
               values.put("MESSAGEREDIRECTURL", message.getRedirectUrl());
               values.put("PUBLISHEDTIME", message.getPublishedTime());
               values.put("SERVICEID", message.getServiceId());
               // Stored as a Boolean value; conversion to the column's format is left to the
               // provider.
               values.put("ISSERVICECONCERNED", Boolean.valueOf(message.isServiceConcerned()));
               Integer readStatus = Integer.valueOf(message.getReadStatus());
               values.put("isReaded", readStatus);
               valuesArray[i] = values;
            }

            Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
            resolver.bulkInsert(uri, valuesArray);
            return;
         }
      }

   }

   /**
    * First matching row or null, with the cursor closed on both paths.
    */
   public static ServiceMessage getById(Context context, String id) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      String[] args = new String[]{id};
      Cursor cursor = resolver.query(uri, (String[])null, "_id=?", args, (String)null);
      ServiceMessage result;
      if(cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
         ServiceMessage message = ServiceMessage.fromCursor(cursor);
         cursor.close();
         result = message;
      } else {
         result = null;
         if(cursor != null) {
            cursor.close();
         }
      }

      return result;
   }

   public static ServiceMessage getLatestByServiceId(Context context, long serviceId) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      String serviceIdText = String.format("%.0f", new Object[]{Double.valueOf((double)serviceId)});
      String [] args = new String[]{serviceIdText};
      // No sort order is given, so moveToLast picks the last row in the provider's default order;
      // unlike queryByServiceId, this query does not sort by PUBLISHEDTIME.
      Cursor cursor = resolver.query(uri, (String[])null, "SERVICEID=? ", args, (String)null);
      ServiceMessage result;
      // moveToLast returns false on an empty cursor, so no rows also gives null.
      if(cursor != null && cursor.moveToLast()) {
         ServiceMessage message = ServiceMessage.fromCursor(cursor);
         cursor.close();
         result = message;
      } else {
         result = null;
         if(cursor != null) {
            cursor.close();
         }
      }

      return result;
   }

   /**
    * Removes every row for the service whose TYPE is not 3, so type 3 messages survive; both
    * values are bound as strings.
    */
   public static void deleteByServiceIdExceptType3(Context context, String serviceId) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      String[] args = new String[]{serviceId, "3"};
      resolver.delete(uri, "SERVICEID=? and TYPE!=?", args);
   }

   /**
    * Returns messages newest PUBLISHEDTIME first, binding the serviceId string as given.
    */
   public static List<ServiceMessage> listByServiceId(Context context, String serviceId) {
      ContentResolver resolver = context.getContentResolver();
      Uri uri = MocamProvider.SERVICE_MESSAGE_URI;
      String[] args = new String[]{serviceId};
      Cursor cursor = resolver.query(uri, (String[])null, "SERVICEID=?", args, "PUBLISHEDTIME DESC");
      ArrayList<ServiceMessage> messages = new ArrayList<ServiceMessage>();
      // A null or empty cursor leaves the list empty, so callers get an empty list and never null.
      if(cursor != null && cursor.getCount() > 0) {
         while(cursor.moveToNext()) {
            ServiceMessage message = ServiceMessage.fromCursor(cursor);
            messages.add(message);
         }

         cursor.close();
      }

      if(cursor != null) {
         cursor.close();
      }

      return messages;
   }
}
