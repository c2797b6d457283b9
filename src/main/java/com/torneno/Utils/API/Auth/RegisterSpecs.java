package com.torneno.Utils.API.Auth;

/**
 * What the register form collects, as Authentication.Register sends it.
 */
public class RegisterSpecs {
    public String userName, Phone, Email, Password, Pin;

    public RegisterSpecs(String userName, String Phone, String Email, String Password, String Pin) {
        this.userName = userName;
        this.Phone = Phone;
        this.Email = Email;
        this.Password = Password;
        this.Pin = Pin;
    }
}
