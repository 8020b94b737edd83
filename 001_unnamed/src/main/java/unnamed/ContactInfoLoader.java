/*
 * Fills the caller fields of a CustomCallWindow for an incoming number and then tells the window's
 * UI handler to show them. The work runs on a Runnable. It first records a usage event and sends
 * operating data. If the number is known, it tries a contact lookup, then fills in details from
 * the contact record and from FriendEngine. If no contact is found, it falls back to the group
 * table and an icon resource. Last it sets the area location. Every field is written before
 * message 13 is sent, so the handler reads finished values.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

class ContactInfoLoader implements Runnable {
    final CustomCallWindow panel;

   ContactInfoLoader(CustomCallWindow windows) {
      this.panel = windows;
   }

   @Override
   public void run() {
      // Recorded on every run, even when incomingNumber is null.
      ReportSettings.getInstance().recordEvent(10687, ReportKey.USE_CUSTOM_CALL_EVERYDAY, 1, (new Date()).getTime(), false);
      (new ReportCollector(AppContext.context)).sendOperatingData(true);
      if(this.panel.incomingNumber != null) {
         // A null list sends the lookup to the group-table branch below; a non-null list always
         // has its first entry read.
         List contacts = ContactEngine.getInstance().findContactsByNumber(this.panel.incomingNumber, true, true);
         ContactDetail contactInfo;
         boolean noName;
         boolean noLocation;
         if(contacts != null) {
            ContactItem tempContact = (ContactItem)contacts.get(0);
            if(tempContact != null) {
               // The title is the display name first; the name field takes the contact's getEmail
               // value as it stands.
               this.panel.callerTitle = tempContact.getDisplayName();
               this.panel.callerName = tempContact.getEmail();
               // The detail record is fetched by the int value of getTimesContacted, not by the
               // contact object itself.
               contactInfo = ContactEngine.getInstance().getContactDetail(tempContact.getTimesContacted().intValue());
               if(contactInfo != null) {
                  // Only an empty title is replaced: first by the detail name if non-null, then by
                  // its display name if still empty.
                  if(TextUtils.isEmpty(this.panel.callerTitle)) {
                     String tmpTitle;
                     tmpTitle = contactInfo.getName();
                     if (tmpTitle != null)
                       this.panel.callerTitle = tmpTitle;

                     if (TextUtils.isEmpty(this.panel.callerTitle))
                       this.panel.callerTitle = contactInfo.getDisplayName();
                  }

                  if(contactInfo.getPhoto() != null) {
                     byte[] bitmap = contactInfo.getPhoto();

                     try {
                        // The photo bytes are decoded and masked with the bitmap of resource
                        // 2130837847. Any failure is logged, and contactDrawable keeps its
                        // previous value.
                        Bitmap tempView = AppContext.decodeBitmap(bitmap);
                        if(tempView != null) {
                           Drawable tempDrawable = this.panel.context.getResources().getDrawable(2130837847);
                           this.panel.contactDrawable = BitmapUtils.createMaskedDrawable(tempView, ((BitmapDrawable)tempDrawable).getBitmap());
                        }
                     } catch (Exception e) {
                        Logger.error("gyz", new Object[]{e});
                     }
                  }

                  // loadCallerInfo fills callerLocation and callerCarrier from the detail, which
                  // the checks below depend on.
                  this.panel.loadCallerInfo(contactInfo);
                  // Location counts as missing only when both location and carrier are empty; a
                  // name missing after the first pass triggers the same fallback.
                  noLocation = TextUtils.isEmpty(this.panel.callerLocation) && TextUtils.isEmpty(this.panel.callerCarrier);
                  noName = TextUtils.isEmpty(this.panel.callerName);
                  if(noLocation || noName) {
                     // One FriendEngine lookup serves both gaps; a null result leaves both as they
                     // are.
                     DownloadTask tempTask = FriendEngine.getInstance().findFriend(this.panel.incomingNumber, true, true);
                     if(tempTask != null) {
                        if(noLocation) {
                           // A second detail record is loaded by the task's current size cast to
                           // int and passed to loadCallerInfo again, which overwrites location
                           // data.
                           contactInfo = FriendEngine.getInstance().getRecord((int)tempTask.getCurrentSize());
                           this.panel.loadCallerInfo(contactInfo);
                        }

                        if(noName) {
                           // The missing name is taken from the task's error-message field.
                           this.panel.callerName = tempTask.getErrorMessage();
                        }
                     }
                  }
               }
            }
         } else {
             // With no contact, the number is looked up as a key in the group table; a blank
             // result leaves the title unset.
             String yellowItem = ContactEngine.getInstance().getGroupTable().findValueByKey(panel.incomingNumber);
            if(!StringUtils.isBlank(yellowItem)) {
               this.panel.callerTitle = yellowItem;
               ReportSettings.getInstance().recordEvent(10947, ReportKey.InCome_Call_Show_YellowPage_Name, 1, (new Date()).getTime(), false);
                int iconRes = MsgUtil.getNumberIconRes(this.panel.incomingNumber);
               // A non-positive resource id means there is no icon, so no drawable is built.
               if(iconRes > 0) {
                  try {
                    Bitmap maskBitmap = ((BitmapDrawable) this.panel.context.getResources().getDrawable(2130837847)).getBitmap();
                    this.panel.contactDrawable = BitmapUtils.applyResourceMask(this.panel.context, iconRes,maskBitmap);
                  } catch (Exception e) {
                     Logger.error("gyz", new Object[]{e});
                  }
               }
            }
         }

         PhoneLocationFinder phoneLocationFinder = PhoneLocationFinder.getInstance();
         // Set for any non-null number, whether or not a contact matched.
         this.panel.extraInfo = phoneLocationFinder.getAreaLocation(this.panel.incomingNumber);
      }

      // Sent even when incomingNumber is null, so the window is always told that loading finished.
      this.panel.uiHandler.sendEmptyMessage(13);
   }
}
