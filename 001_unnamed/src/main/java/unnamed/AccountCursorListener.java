/*
 * Counts one contacts-cursor row toward an account in the owning AccountCache. It builds the key
 * name + "," + type from the row, reading null columns as "", and increments that ContactAccount's
 * total, or the total of the "," entry when no account matches. Rows that lack either column, or
 * whose lower-cased name AppConfig.isIgnoredAccount reports, are skipped.
 */
package unnamed;

class AccountCursorListener implements ContactCursorCallback {
   final AccountCache owner;

   AccountCursorListener(AccountCache cache) {
      this.owner = cache;
   }

   @Override
   public void onResult(SafeCursor cursor) {
      if (cursor != null) {
         int nc = cursor.getColumnIndex("account_name");
         int tc = cursor.getColumnIndex("account_type");
         // getColumnIndex gives -1 for a column the cursor lacks, and the row is then dropped.
         if (nc < 0 || tc < 0) {
            return;
         }

         String nr = cursor.getString(nc);
         String tr = cursor.getString(tc);
         if (nr == null) {
            nr = "";
         }

         if (tr == null) {
            tr = "";
         }

         if (nr == null || !AppConfig.isIgnoredAccount(nr.toLowerCase())) {
            String key = nr + "," + tr;
            Logger.logDebug("acc", "query key=" + key);
            ContactAccount act = (ContactAccount)this.owner.accountMap.get(key);
            if (act != null) {
               act.incrementTotal();
            } else {
               ContactAccount noAct = (ContactAccount)this.owner.accountMap.get(",");
               if (noAct != null) {
                  noAct.incrementTotal();
               }
            }
         }
      }

   }
}
