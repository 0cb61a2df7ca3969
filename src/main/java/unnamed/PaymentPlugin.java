package unnamed;

public interface PaymentPlugin extends PayApi, PayCallbackApi
{

}
