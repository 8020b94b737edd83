/*
 * Receives the name dialog's result. Only code -1 with non-blank text stores the name locally,
 * starts its upload on a separate thread, and then begins the card send.
 */
package unnamed;

class ExchangeConfirmCallback implements TextCallback {
    final ExchangeCardSender sender;
    final DownloadTask card;

ExchangeConfirmCallback(ExchangeCardSender sender, DownloadTask card) {
            this.sender = sender;
            this.card = card;
}

    @Override
    public void onText(int resultCode, String input) {

        boolean isResultOk = (resultCode == -1);
        boolean isInputNotBlank = !StringUtils.isBlank(input);

        if (isResultOk && isInputNotBlank) {
            ExchangeCardSender.sendCardMessage(input);
            ExchangeCardSender.sendInBackground(input);
            this.sender.sendExchangeCardNow(this.card);
        }

    }
}
