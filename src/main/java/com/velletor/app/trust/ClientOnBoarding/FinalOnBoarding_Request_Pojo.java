/*
 * Carries the full client profile as JSON in both directions: Retrofit serializes it as the
 * UpdateClientInfo request body, and GetClientData_Response deserializes stored profiles into it.
 * Gson walks the class hierarchy, so the inherited sign-up fields (Password, FullName, MobileNo,
 * EmailId, PANNo, APIFlag) travel with the profile fields declared here. Each field maps to the
 * key in its @SerializedName, not to its Java name. Renaming a field is harmless, but changing a
 * key breaks the exchange with the server. Default Gson leaves null fields out of the request, so
 * anything never set is not sent.
 */
package com.velletor.app.trust.ClientOnBoarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The client's whole profile: sent to update it, and read back from the client's profile call.
 */
public class FinalOnBoarding_Request_Pojo extends OnBoardingCreate_client_Pojo {

    /**
     * ClientId has only a setter. It is sent under the ClientId key once setClientId is called,
     * and left out while null.
     */
    @SerializedName("ClientId")
    @Expose
    private String clientId;
    /**
     * Gender and the other choice fields (AccountType, Occupation, TaxResident, PoliticallyExp,
     * IdentificationType) are free text. Nothing here maps them to codes, so whatever value the
     * server expects must be set exactly.
     */
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * The key is spelled DateOfBrith, and a reply must use that exact spelling for Gson to fill
     * this field. The date stays plain text, and no format is checked here.
     */
    @SerializedName("DateOfBrith")
    @Expose
    private String dateOfBrith;
    @SerializedName("AadharNo")
    @Expose
    private String aadharNo;
    /**
     * The three address lines, PinCode, City and State are independent strings. Nothing here joins
     * them or checks the pin code.
     */
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("Address3")
    @Expose
    private String address3;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("NomineeName")
    @Expose
    private String nomineeName;
    @SerializedName("NomineeDOB")
    @Expose
    private String nomineeDOB;
    /**
     * The Java name says Gardian but the JSON key is NomineeGuardianName. The getter keeps the
     * field's spelling and the setter keeps the key's, and both reach the same field.
     */
    @SerializedName("NomineeGuardianName")
    @Expose
    private String nomineeGardianName;
    @SerializedName("NomineePanNo")
    @Expose
    private String nomineePanNo;
    /**
     * NomineeRelationshipId is a String here, while ArrayOfResponse reads RelationshipId as an
     * Integer. So this value goes out as quoted text, for example "3" rather than 3.
     */
    @SerializedName("NomineeRelationshipId")
    @Expose
    private String nomineeRelationshipId;
    /**
     * MandateAmount is text too: it goes out as whatever string was set, with no numeric check.
     */
    @SerializedName("MandateAmount")
    @Expose
    private String mandateAmount;
    @SerializedName("AccountType")
    @Expose
    private String accountType;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    /**
     * MICRCode and IFSCCODE use uppercase keys, and Gson matches them case for case when reading a
     * reply.
     */
    @SerializedName("MICRCode")
    @Expose
    private String mICRCode;
    @SerializedName("IFSCCODE")
    @Expose
    private String ifsccode;
    @SerializedName("TaxResident")
    @Expose
    private String taxResident;
    @SerializedName("PoliticallyExp")
    @Expose
    private String politicallyExp;
    @SerializedName("IdentificationType")
    @Expose
    private String identificationType;
    @SerializedName("Occupation")
    @Expose
    private String occupation;
    @SerializedName("GrossAnnualIncome")
    @Expose
    private String grossAnnualIncome;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BankBranch")
    @Expose
    private String bankBranch;
    @SerializedName("BankAddress")
    @Expose
    private String bankAddress;
    @SerializedName("BankPINCODE")
    @Expose
    private String bankPINCODE;
    @SerializedName("BankCity")
    @Expose
    private String bankCity;
    @SerializedName("BankState")
    @Expose
    private String bankState;
    @SerializedName("BankCountry")
    @Expose
    private String bankCountry;
    /**
     * Base64Image holds the document as one text field, sent with its DocName in the same request.
     * A large image makes the JSON body that large, and the logging interceptor writes it all to
     * the log.
     */
    @SerializedName("Base64Image")
    @Expose
    private String base64Image;
    @SerializedName("DocName")
    @Expose
    private String docName;
    /**
     * These four ids are Integer, so a profile read back without them keeps null, and that null is
     * left out when the same object is sent. Sending a fetched profile back carries over any ids
     * it arrived with.
     */
    @SerializedName("ClientOtherInfoId")
    @Expose
    private Integer clientOtherInfoId;
    @SerializedName("AddressInfoId")
    @Expose
    private Integer addressInfoId;
    @SerializedName("ClientBankDetailId")
    @Expose
    private Integer clientBankDetailId;
    @SerializedName("FATKADetailsId")
    @Expose
    private Integer fATKADetailsId;
    /**
     * ProfileID is a primitive int, so it is never null. An object on which setProfileID was never
     * called still sends ProfileID as 0.
     */
    @SerializedName("ProfileID")
    @Expose
    private int profileID;
    /**
     * UpdateFlag is set by setUpdateFlag and sent, and no getter reads it back.
     */
    @SerializedName("UpdateFlag")
    @Expose
    private String updateFlag;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBrith() {
        return dateOfBrith;
    }

    public void setDateOfBrith(String dateOfBrith) {
        this.dateOfBrith = dateOfBrith;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getNomineeDOB() {
        return nomineeDOB;
    }

    public void setNomineeDOB(String nomineeDOB) {
        this.nomineeDOB = nomineeDOB;
    }

    public String getNomineeGardianName() {
        return nomineeGardianName;
    }

    public void setNomineeGuardianName(String nomineeGardianName) {
        this.nomineeGardianName = nomineeGardianName;
    }

    public String getNomineePanNo() {
        return nomineePanNo;
    }

    public void setNomineePanNo(String nomineePanNo) {
        this.nomineePanNo = nomineePanNo;
    }

    public String getNomineeRelationshipId() {
        return nomineeRelationshipId;
    }

    public void setNomineeRelationshipId(String nomineeRelationshipId) {
        this.nomineeRelationshipId = nomineeRelationshipId;
    }

    public String getMandateAmount() {
        return mandateAmount;
    }

    public void setMandateAmount(String mandateAmount) {
        this.mandateAmount = mandateAmount;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getMICRCode() {
        return mICRCode;
    }

    public void setMICRCode(String mICRCode) {
        this.mICRCode = mICRCode;
    }

    public String getIFSCCODE() {
        return ifsccode;
    }

    public void setIFSCCODE(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public String getTaxResident() {
        return taxResident;
    }

    public void setTaxResident(String taxResident) {
        this.taxResident = taxResident;
    }

    public String getPoliticallyExp() {
        return politicallyExp;
    }

    public void setPoliticallyExp(String politicallyExp) {
        this.politicallyExp = politicallyExp;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getGrossAnnualIncome() {
        return grossAnnualIncome;
    }

    public void setGrossAnnualIncome(String grossAnnualIncome) {
        this.grossAnnualIncome = grossAnnualIncome;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankPINCODE() {
        return bankPINCODE;
    }

    public void setBankPINCODE(String bankPINCODE) {
        this.bankPINCODE = bankPINCODE;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankState() {
        return bankState;
    }

    public void setBankState(String bankState) {
        this.bankState = bankState;
    }

    public String getBankCountry() {
        return bankCountry;
    }

    public void setBankCountry(String bankCountry) {
        this.bankCountry = bankCountry;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    /**
     * The Integer id getters return null when the reply lacked the key, so assigning the result to
     * an int throws NullPointerException.
     */
    public Integer getClientOtherInfoId() {
        return clientOtherInfoId;
    }

    public void setClientOtherInfoId(Integer clientOtherInfoId) {
        this.clientOtherInfoId = clientOtherInfoId;
    }

    public Integer getAddressInfoId() {
        return addressInfoId;
    }

    public void setAddressInfoId(Integer addressInfoId) {
        this.addressInfoId = addressInfoId;
    }

    public Integer getClientBankDetailId() {
        return clientBankDetailId;
    }

    public void setClientBankDetailId(Integer clientBankDetailId) {
        this.clientBankDetailId = clientBankDetailId;
    }

    public Integer getFATKADetailsId() {
        return fATKADetailsId;
    }

    public void setFATKADetailsId(Integer fATKADetailsId) {
        this.fATKADetailsId = fATKADetailsId;
    }

    /**
     * setProfileID takes an int, so passing an Integer that is null throws on unboxing before the
     * call runs.
     */
    public void setProfileID(int profileID) {
        this.profileID = profileID;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

}
